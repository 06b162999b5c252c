/*
 * Refreshes the earnings row's value and visibility when the form fires "EarningDisplay" or
 * "BookingSystemActive", and ignores null events and other property names.
 */
package com.meldevex.android.ui.spaces.post.payment;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class EarningsDialogListener implements PropertyChangeListener {
	final EarningsDialog owner;

	EarningsDialogListener(EarningsDialog earningsDialog) {
		super();
		owner = earningsDialog;
	}

	@Override
	public final void propertyChange(PropertyChangeEvent event)
	{
		if (event != null)
		{
			boolean isDisplay = ("EarningDisplay".equals(event.getPropertyName()));
			if (isDisplay)
			{
				owner.updateContent();
				owner.updateVisibility();
			}
				
			// This test is separate from the one above, but an event carries one name, so at most
			// one branch runs per event.
			boolean isChecked = ("BookingSystemActive".equals(event.getPropertyName()));
			if (isChecked)
			{
				owner.updateContent();
				owner.updateVisibility();
			}
		}
	}
}
