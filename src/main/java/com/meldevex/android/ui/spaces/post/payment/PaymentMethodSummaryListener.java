/*
 * Filters model events by name: "LiftPricing" refreshes only the summary's text,
 * "BookingSystemActive" refreshes both text and visibility, and every other property, like a null
 * event, is ignored.
 */
package com.meldevex.android.ui.spaces.post.payment;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class PaymentMethodSummaryListener implements PropertyChangeListener {
    final PaymentMethodSummary owner;

    PaymentMethodSummaryListener(PaymentMethodSummary paymentMethodSummary) {
        this.owner = paymentMethodSummary;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent propertyChangeEvent) {
        if (propertyChangeEvent != null) {
            if ("LiftPricing".equals(propertyChangeEvent.getPropertyName())) {
                this.owner.updateText();
            }
            if ("BookingSystemActive".equals(propertyChangeEvent.getPropertyName())) {
                this.owner.updateText();
                this.owner.updateVisibility();
            }
        }
    }
}
