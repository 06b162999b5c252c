/*
 * Recomputes the owning PayoutOptionsRow's visibility whenever the model reports any property
 * change; null events do nothing.
 */
package com.meldevex.android.ui.spaces.post.payment;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class PayoutOptionsChangeListener implements PropertyChangeListener {
    final PayoutOptionsRow owner;

    PayoutOptionsChangeListener(PayoutOptionsRow payoutOptionsRow) {
        this.owner = payoutOptionsRow;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        if (propertyChangeEvent != null) {
            this.owner.updateVisibility();
        }
    }
}
