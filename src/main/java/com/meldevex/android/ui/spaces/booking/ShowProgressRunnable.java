/*
 * Shows the booking dialog's spinner with the progress message; passed to cancelBooking as its
 * first runnable, which runs on the UI thread.
 */
package com.meldevex.android.ui.spaces.booking;

import com.meldevex.android.ResourceIds2;

final class ShowProgressRunnable implements Runnable {

	final BookingActionDialog owner;

	ShowProgressRunnable(BookingActionDialog bookingDialog) {
		owner = bookingDialog;
	}

	public final void run() {
		owner.showProgress(owner.getString(ResourceIds2.progressMessage));
	}

}
