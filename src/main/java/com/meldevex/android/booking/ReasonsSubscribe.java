/*
 * Subscribe function behind fetchBookings: each subscription builds the cancel-booking URL for the
 * trip, enqueues a ReasonsRequest on the shared queue, and returns a fresh BooleanSubscription.
 */
package com.meldevex.android.booking;

import com.meldevex.android.api.ApiResult;
import com.meldevex.android.booking.reasons.BookingReasons;
import com.meldevex.android.api2.CancelBookingRequest;

import rx.Observable.OnSubscribeFunc;
import rx.Observer;
import rx.Subscription;
import rx.subscriptions.BooleanSubscription;

final class ReasonsSubscribe implements OnSubscribeFunc<ApiResult<BookingReasons>>{
	final BookingService service;
	/**
	 * ReasonsRequest.parseBody also reads this field, through its owner, to set the source of the
	 * parsed reasons.
	 */
	final String tripId;
	
	ReasonsSubscribe(BookingService service,
					 String tripId){
		this.service = service;
		this.tripId = tripId;
	}
	
	@Override
	public Subscription onSubscribe(final Observer<? super ApiResult<BookingReasons>> observer) {	
		final BooleanSubscription subscription = new BooleanSubscription();
		
		final String url = new CancelBookingRequest(this.tripId).getUrl();
		final ReasonsRequest request = new ReasonsRequest(this, url, this.service.headers, this.service.credentials, observer, subscription);
		this.service.queue.add(request);
		
		return subscription;
	}
}
