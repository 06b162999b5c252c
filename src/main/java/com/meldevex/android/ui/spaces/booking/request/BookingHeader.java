package com.meldevex.android.ui.spaces.booking.request;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.meldevex.android.R;

/**
 * Heads the list of conflicting bookings: says that they overlap with the requested lift.
 */
final class BookingHeader extends TextView {

	BookingHeader(FragmentActivity activity) {
		super(activity);
		// 8 dp in pixels, truncated: density 1.5 gives 12, density 2 gives 16.
		final int padding = (int) (8 * getResources().getDisplayMetrics().density);
		setPadding(0, padding, 0, padding);
		setText(activity.getString(R.string.booking_conflicts_header));
	}
}
