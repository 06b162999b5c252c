/*
 * Takes the reason chosen in the cancel dialog and sends it to the booking manager with the stored
 * booking id. BookingRefreshSubscriber receives the reply and reloads the booking request on
 * success.
 */
package com.meldevex.android.ui.spaces.booking.request;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.ResIds;
import com.meldevex.android.ui.spaces.booking.CancelListener;

final class BookingCancelCallback implements CancelListener {
	
	final BookingRequestActivity activity;
	final String bookingId;
	
	BookingCancelCallback(BookingRequestActivity activity, String bookingId) {
		this.activity = activity;
		this.bookingId = bookingId;
	}

	@Override
	public final void onCancel(int reasonIndex, String reason) {
		// cancelSubscription is shared with the confirm listener, so a confirm or cancel call
		// still running is dropped first and only one reply reaches the activity.
		if (activity.cancelSubscription != null) {
			activity.cancelSubscription.unsubscribe();
		}
		activity.showProgress(activity.getString(ResIds.ERROR_LOADING_DATA));
    	activity.cancelSubscription = CarpoolingApplication.getInstance()
    			.getApiClient().getBookingManager()
    			.fetchBookingsPage(bookingId, reasonIndex, reason)
    			.subscribe(new BookingRefreshSubscriber(activity));				
	}
}
