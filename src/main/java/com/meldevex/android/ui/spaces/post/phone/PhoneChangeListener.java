/*
 * Refreshes the PhoneDialog's displayed number when the form model reports a "PhoneNumber" change;
 * other property names and null events leave the dialog untouched.
 */
package com.meldevex.android.ui.spaces.post.phone;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class PhoneChangeListener implements PropertyChangeListener {
    final PhoneDialog owner;

    PhoneChangeListener(PhoneDialog phoneDialog) {
        this.owner = phoneDialog;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        if (propertyChangeEvent != null) {
            if ("PhoneNumber".equals(propertyChangeEvent.getPropertyName())) {
                this.owner.updatePhoneText();
            }
        }
    }
}
