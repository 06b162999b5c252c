/*
 * Positive button of the confirm dialog. It records the booking in the activity's list of
 * confirmed bookings, sends the confirm request and routes the reply to BookingCheckSubscriber.
 */
package com.meldevex.android.ui.spaces.booking.request;

import android.content.DialogInterface;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.ResIds;
import com.meldevex.android.api2.booking.model.Booking;

final class BookingConfirmClickListener implements DialogInterface.OnClickListener {
	
	final BookingRequestActivity activity;
	final Booking booking;
	
	BookingConfirmClickListener(BookingRequestActivity activity, Booking booking) {
		this.activity = activity;
		this.booking = booking;
	}
	
	@Override
	public final void onClick(DialogInterface dialog, int which) {
    	// The booking is added before the server answers. BookingLoadSubscriber later removes
    	// entries whose ids come back in the conflicting list.
    	activity.bookings.add(booking);
    	
    	// The field is cleared before it is reassigned, so an old call's reply cannot arrive after
    	// the new request starts.
    	if (activity.cancelSubscription != null) {
    		activity.cancelSubscription.unsubscribe();
    		activity.cancelSubscription = null;
    	}
    	activity.showProgress(activity.getString(ResIds.ERROR_LOADING_DATA));
    	activity.cancelSubscription = CarpoolingApplication.getInstance()
    			.getApiClient().getBookingManager()
    			.fetchBookings(booking.getId())
    			.subscribe(new BookingCheckSubscriber(activity));
	}
}
