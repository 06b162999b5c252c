/*
 * On any model property change, re-selects the radio button matching the model's payment type and
 * then re-evaluates whether the PaymentMethodGroup is shown; null events are ignored.
 */
package com.meldevex.android.ui.spaces.post.payment;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class PaymentMethodListener implements PropertyChangeListener {
    final PaymentMethodGroup owner;

    PaymentMethodListener(PaymentMethodGroup paymentMethodGroup) {
        this.owner = paymentMethodGroup;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        if (propertyChangeEvent != null) {
            this.owner.checkSelectedMethod();
            this.owner.updateVisibility();
        }
    }
}
