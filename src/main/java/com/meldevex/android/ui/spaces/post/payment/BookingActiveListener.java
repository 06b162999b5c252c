/*
 * Keeps the booking checkbox's tick in step with the form: on a "BookingSystemActive" event it
 * re-reads the payment type through updateChecked, and ignores null events and other property
 * names.
 */
package com.meldevex.android.ui.spaces.post.payment;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class BookingActiveListener implements PropertyChangeListener {
	final BookingSystemCheckbox owner;

	BookingActiveListener(BookingSystemCheckbox bookingSystemCheckbox) {
		super();
		owner = bookingSystemCheckbox;
	}

	@Override
	public final void propertyChange(PropertyChangeEvent event)
	{
		if ((event != null) && "BookingSystemActive".equals(event.getPropertyName()))
		{
			owner.updateChecked();
		}
	}
}
