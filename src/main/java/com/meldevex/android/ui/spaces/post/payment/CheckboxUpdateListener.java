/*
 * Re-checks the booking checkbox's visibility on every non-null form event, whatever property
 * changed, because visibility depends on several form values.
 */
package com.meldevex.android.ui.spaces.post.payment;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class CheckboxUpdateListener implements PropertyChangeListener {
	final BookingSystemCheckbox owner;

	CheckboxUpdateListener(BookingSystemCheckbox bookingSystemCheckbox) {
		super();
		owner = bookingSystemCheckbox;
	}

	@Override
	public final void propertyChange(PropertyChangeEvent event)
	{
		if (event != null)
		{
			owner.updateVisibility();
		}
	}
}
