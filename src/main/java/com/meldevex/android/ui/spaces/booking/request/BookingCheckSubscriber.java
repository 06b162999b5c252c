/*
 * Handles the reply to a confirm request. On error it hides progress and reports through the
 * activity. When the reply carries cancel reasons it opens the cancel dialog. Otherwise it reloads
 * the booking request.
 */
package com.meldevex.android.ui.spaces.booking.request;

import com.meldevex.android.api.ApiResult;
import com.meldevex.android.booking.reasons.BookingReasons;
import com.meldevex.android.ui.spaces.booking.BookingActionDialog;
import com.google.common.collect.Iterables;

import rx.util.functions.Action1;

final class BookingCheckSubscriber implements Action1<ApiResult<BookingReasons>> {
	final BookingRequestActivity activity;
	
	BookingCheckSubscriber(BookingRequestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void call(ApiResult<BookingReasons> result) {
		if(result.hasError()) {
			activity.hideProgress();
		    activity.handleResponse(result, false);
		} else {
			
			final BookingReasons val = result.getValue();
			// Either a non-empty reason list or the present flag is enough to ask the user.
			// getSource() becomes the id that the cancel callback later sends.
			if (val != null && (val.getReasons().size() != 0 || val.getReasonsPresent())) {
				activity.hideProgress();
				
				BookingActionDialog.newCancelInstance(
						Iterables.toArray(val.getReasons(), String.class),
						new BookingCancelCallback(activity, val.getSource())
		        ).show(activity.getSupportFragmentManager(), "booking_cancel_fragment");
			} else {

		    	// The previous load is dropped before a new one starts, so two load replies cannot
		    	// both update the screen.
		    	if (activity.bookingSubscription != null) {
		    		activity.bookingSubscription.unsubscribe();
		    	}
		        
		        activity.bookingSubscription = activity.loadBookingRequest();
			}
		}
	}
}
