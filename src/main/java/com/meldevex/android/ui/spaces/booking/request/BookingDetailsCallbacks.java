package com.meldevex.android.ui.spaces.booking.request;

/**
 * What BookingCallbacks reports back to the details screen.
 */
interface BookingDetailsCallbacks {

	/**
	 * The payment library's checkout button, or null when the library could not be started.
	 */
	void onPaypalReady(com.d.a.a.a paypalButton);

	/**
	 * Called once per booking answer, whatever its outcome.
	 */
	void onBookingDone();
}
