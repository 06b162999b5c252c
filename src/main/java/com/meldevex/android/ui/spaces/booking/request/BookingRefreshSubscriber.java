/*
 * Handles the reply to the cancel request. Errors hide progress and go to handleResponse with
 * false; success reloads the booking request.
 */
package com.meldevex.android.ui.spaces.booking.request;

import com.meldevex.android.api.ApiResult;

import rx.util.functions.Action1;

final class BookingRefreshSubscriber implements Action1<ApiResult<?>> {
	
	final BookingRequestActivity activity;
	
	BookingRefreshSubscriber(BookingRequestActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void call(ApiResult<?> result) {
		if(result.hasError()) {
			activity.hideProgress();
		    activity.handleResponse(result, false);
		} else {
		        // reload booking information
		    	if (activity.bookingSubscription != null) {
		    		activity.bookingSubscription.unsubscribe();
		    	}
		        
		        activity.bookingSubscription = activity.loadBookingRequest();
			}
	} 
}
