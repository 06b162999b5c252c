/*
 * Holds one booking row's record and, on a tap, has BookingsFragment open it, which starts the
 * detail screen with that record's lift id.
 */
package com.meldevex.android.ui.spaces.home.lifts;

import android.view.View;

import com.meldevex.android.booking.details.BookingRecord;

/**
 * Opens the tapped booking.
 */
final class BookingClickListener implements View.OnClickListener {

	final BookingsFragment fragment;
	final BookingRecord record;

	BookingClickListener(BookingsFragment fragment, BookingRecord record) {
		this.fragment = fragment;
		this.record = record;
	}

	@Override
	public final void onClick(View view) {
		fragment.openBooking(record);
	}
}
