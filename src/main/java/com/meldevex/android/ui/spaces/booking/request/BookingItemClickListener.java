package com.meldevex.android.ui.spaces.booking.request;

import android.view.View;

/**
 * A conflicting booking's buttons: cancel asks the host to confirm the cancel, call dials the
 * driver.
 */
final class BookingItemClickListener implements View.OnClickListener {

	/**
	 * The row whose booking and callbacks both buttons use.
	 */
	final BookingItem item;
	/**
	 * True for the call button, false for the cancel button; one class serves both.
	 */
	final boolean call;

	BookingItemClickListener(BookingItem item, boolean call) {
		this.item = item;
		this.call = call;
	}

	@Override
	public final void onClick(View view) {
		if (call) {
			// The phone comes from the booking's driver contact at tap time.
			item.callbacks.callPhone(item.booking.driverContact.getPhone());
		} else {
			item.callbacks.showConfirmDialog(item.booking);
		}
	}
}
