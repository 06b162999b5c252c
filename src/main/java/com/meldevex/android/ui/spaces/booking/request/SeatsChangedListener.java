package com.meldevex.android.ui.spaces.booking.request;

import android.view.View;

/**
 * Recomputes the price when the seat count changed.
 */
final class SeatsChangedListener implements View.OnClickListener {

	final BookingDetailsFragment fragment;

	SeatsChangedListener(BookingDetailsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		// Runs on every change of the seat control, so the price follows each one.
		fragment.updatePrice();
	}
}
