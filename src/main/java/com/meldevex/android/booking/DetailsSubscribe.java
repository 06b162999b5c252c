/*
 * Subscribe function behind fetchBookingRequest. On each subscription it builds the start-booking
 * URL from the owner and booking ids, enqueues a DetailsRequest on the service's Volley queue, and
 * returns that request's BooleanSubscription. The observer is not called here; it is handed to the
 * request, so subscribe returns as soon as the request is queued.
 */
package com.meldevex.android.booking;

import com.meldevex.android.api.ApiResult;
import com.meldevex.android.booking.model.BookingDetails;
import com.meldevex.android.api2.StartBookingRequest;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.subscriptions.BooleanSubscription;

final class DetailsSubscribe implements Observable.OnSubscribeFunc<ApiResult<BookingDetails>> {
	final BookingService service;
	final String ownerId;
	final String bookingId;

	DetailsSubscribe(BookingService service, String ownerId, String bookingId){
		this.service = service;
		this.ownerId = ownerId;
		this.bookingId = bookingId;
	}

	@Override
	public Subscription onSubscribe(Observer<? super ApiResult<BookingDetails>> observer) {
		final BooleanSubscription subscription = new BooleanSubscription();

		final String url = new StartBookingRequest(this.ownerId, this.bookingId).getUrl();
		final DetailsRequest request = new DetailsRequest(this, url, this.service.headers, this.service.credentials, observer, subscription);
		this.service.queue.add(request);

		return subscription;
	}
}
