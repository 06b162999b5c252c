/*
 * Refreshes the discount row on every form event: the title from the first discount's code, the
 * value from the earnings text, then the visibility.
 */
package com.meldevex.android.ui.spaces.post.payment;

import com.meldevex.android.model.PaymentOption;
import com.meldevex.android.model.PlaceDetails;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class PriceInfoDialogListener implements PropertyChangeListener {
	final PriceInfoDialog owner;

	PriceInfoDialogListener(PriceInfoDialog priceInfoDialog) {
		super();
		owner = priceInfoDialog;
	}

	@Override
	public final void propertyChange(PropertyChangeEvent event)
	{
		// A null active pricing throws here and is caught, so the title keeps its old text while
		// the value and visibility still update.
		try
		{
			PaymentOption active = owner.form.getActivePricing();
			PlaceDetails discount = active.getFirstDiscount();
			if (discount != null)
				owner.setTitle(discount.code);
		}
		catch (Exception ex) {}

		owner.setValue(owner.form.getEarningText());
		owner.updateVisibility();
	}
}
