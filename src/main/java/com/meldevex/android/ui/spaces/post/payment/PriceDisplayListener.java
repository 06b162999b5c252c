/*
 * Forwards only "PriceDisplay" property changes to the owning OptionsDialog's updateContent();
 * changes to any other property, and null events, are ignored.
 */
package com.meldevex.android.ui.spaces.post.payment;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class PriceDisplayListener implements PropertyChangeListener {
    final OptionsDialog owner;

    PriceDisplayListener(OptionsDialog optionsDialog) {
        this.owner = optionsDialog;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        if (propertyChangeEvent != null) {
            if ("PriceDisplay".equals(propertyChangeEvent.getPropertyName())) {
                this.owner.updateContent();
            }
        }
    }
}
