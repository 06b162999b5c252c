/*
 * Continue action of the booking list. It asks the host activity, through the fragment's
 * BookingActions, to replace the list with the booking details preview.
 */
package com.meldevex.android.ui.spaces.booking.request;

import android.view.View;

final class ContinueClickListener implements View.OnClickListener {
	
	final BookingListFragment fragment;
	
	ContinueClickListener(BookingListFragment fragment) {
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(View view) {
		fragment.callbacks.showBookingList();
	}
}
