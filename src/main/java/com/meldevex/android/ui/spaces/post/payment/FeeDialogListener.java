/*
 * Refreshes the fee row's title, value and visibility when the form fires "FeeDisplay" or
 * "BookingSystemActive", and skips null events and other names.
 */
package com.meldevex.android.ui.spaces.post.payment;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class FeeDialogListener implements PropertyChangeListener {
	final FeeDialog owner;

	FeeDialogListener(FeeDialog feeDialog) {
		super();
		owner = feeDialog;
	}

	@Override
	public final void propertyChange(PropertyChangeEvent event)
	{
		if (event != null)
		{
			// Both branches do the same refresh, and the two names are tested one after the other.
			boolean isDisplay = ("FeeDisplay".equals(event.getPropertyName()));
			if (isDisplay)
			{
				owner.updateContent();
				owner.updateVisibility();
			}
				
			boolean isChecked = ("BookingSystemActive".equals(event.getPropertyName()));
			if (isChecked)
			{
				owner.updateContent();
				owner.updateVisibility();
			}
		}
	}
}
