package com.meldevex.android.ui.spaces.booking.request;

import android.view.View;

/**
 * The payment button books; the checkout follows the booking's answer.
 */
final class PaypalClickListener implements View.OnClickListener {

	final BookingDetailsFragment fragment;

	PaypalClickListener(BookingDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		// The same submit as the proceed button; checkout starts from the booking's result.
		fragment.submitBooking();
	}
}
