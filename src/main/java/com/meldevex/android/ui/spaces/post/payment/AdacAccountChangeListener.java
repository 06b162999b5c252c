/*
 * Re-evaluates the owning AdacAccountRow's visibility on every property change of the model it is
 * registered with, whatever the property name; a null event is ignored.
 */
package com.meldevex.android.ui.spaces.post.payment;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class AdacAccountChangeListener implements PropertyChangeListener {
    final AdacAccountRow owner;

    AdacAccountChangeListener(AdacAccountRow adacAccountRow) {
        this.owner = adacAccountRow;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        if (propertyChangeEvent != null) {
            this.owner.updateVisibility();
        }
    }
}
