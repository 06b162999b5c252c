/*
 * Hides the booking dialog's spinner; passed to cancelBooking as its second runnable.
 */
package com.meldevex.android.ui.spaces.booking;

final class HideProgressRunnable implements Runnable {

	final BookingActionDialog owner;

	HideProgressRunnable(BookingActionDialog bookingDialog) {
		owner = bookingDialog;
	}

	public final void run() {
		owner.hideProgress();
	}
}
