/*
 * Forwards a tap to the fragment's submitBooking, the same call the payment button's listener
 * makes.
 */
package com.meldevex.android.ui.spaces.booking.request;

import android.view.View;

/**
 * Sends the booking.
 */
final class ProceedClickListener implements View.OnClickListener {

	final BookingDetailsFragment fragment;

	ProceedClickListener(BookingDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		fragment.submitBooking();
	}
}
