/*
 * Refreshes the owning PayinBankAccountRow's visibility on any property change of the model,
 * regardless of property name; null events are skipped.
 */
package com.meldevex.android.ui.spaces.post.payment;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class PayinBankChangeListener implements PropertyChangeListener {
    final PayinBankAccountRow owner;

    PayinBankChangeListener(PayinBankAccountRow payinBankAccountRow) {
        this.owner = payinBankAccountRow;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        if (propertyChangeEvent != null) {
            this.owner.updateVisibility();
        }
    }
}
