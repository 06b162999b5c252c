/*
 * Subscribe function behind fetchBookingsPage. Each subscription builds the cancel-booking URL for
 * the trip and a request body from count and payload through CancelBookingRequest.buildCancelBody,
 * then enqueues a SubmitRequest carrying both and returns its BooleanSubscription.
 * ReasonsSubscribe builds its URL with the same CancelBookingRequest(tripId).getUrl() call.
 */
package com.meldevex.android.booking;

import com.meldevex.android.api.ApiResult;
import com.meldevex.android.api2.CancelBookingRequest;

import rx.Observable.OnSubscribeFunc;
import rx.Observer;
import rx.Subscription;
import rx.subscriptions.BooleanSubscription;

final class SubmitSubscribe implements OnSubscribeFunc<ApiResult<Void>> {
	final BookingService service;
	final String tripId;
	final int count;
	final String payload;
	
	SubmitSubscribe (BookingService service,
					 String tripId,
					 int count,
					 String payload){
		this.service = service;
		this.tripId = tripId;
		this.count = count;
		this.payload = payload;
	}

	@Override
	public Subscription onSubscribe(Observer<? super ApiResult<Void>> observer) {
		final BooleanSubscription subscription = new BooleanSubscription();
		
		final String url = new CancelBookingRequest(this.tripId).getUrl();
		final String body = CancelBookingRequest.buildCancelBody(this.count, this.payload);
		final SubmitRequest request = new SubmitRequest(this,
														url,
														this.service.headers,
														this.service.credentials,
														observer,
														subscription,
														body);
		this.service.queue.add(request);
		return subscription;
	}

}
