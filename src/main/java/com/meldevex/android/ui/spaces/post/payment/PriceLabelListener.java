/*
 * Routes form events to the price label: "LiftPricing" refreshes its text and
 * "BookingSystemActive" its visibility, so a change to the cash or PayPal pricing alone does not
 * re-run visibility.
 */
package com.meldevex.android.ui.spaces.post.payment;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class PriceLabelListener implements PropertyChangeListener {
	final PriceLabel owner;

	PriceLabelListener(PriceLabel priceLabel) {
		super();
		owner = priceLabel;
	}

	@Override
	public final void propertyChange(PropertyChangeEvent event)
	{
		if (event != null)
		{
			boolean isPricing = ("LiftPricing".equals(event.getPropertyName()));
			if (isPricing) 
				owner.updateLabel();
			
			boolean isChecked = ("BookingSystemActive".equals(event.getPropertyName()));
			if (isChecked) 
				owner.updateVisibility();
		}
	}
}
