/*
 * Entry point for booking calls: each public method wraps a subscribe function in an Observable,
 * and nothing is sent until that Observable is subscribed. On each subscription the function
 * builds a URL, creates a Volley request that carries the observer and a new BooleanSubscription,
 * and adds it to the shared queue. The subscribe functions read the queue, headers and credentials
 * straight from the package-private fields.
 */
package com.meldevex.android.booking;

import com.android.volley.RequestQueue;
import com.meldevex.android.api.ApiResult;
import com.meldevex.android.api.BasicAuthProvider;
import com.meldevex.android.api.RequestHeaders;
import com.meldevex.android.booking.model.BookingDetails;
import com.meldevex.android.booking.reasons.BookingReasons;

import rx.Observable;
import rx.android.concurrency.AndroidSchedulers;
import rx.concurrency.Schedulers;

public final class BookingService {
	final BasicAuthProvider credentials;
	final RequestHeaders headers;
	final RequestQueue queue;
	
	public BookingService (RequestQueue queue,
						   RequestHeaders headers,
						   BasicAuthProvider credentials){
		this.queue = queue;
		this.headers = headers;
		this.credentials = credentials;
	}
	
	final public Observable<ApiResult<BookingReasons>> fetchBookings(String tripId){
		return Observable.create(new ReasonsSubscribe(this, tripId));
	}
	
	/**
	 * answer is passed on as the count, and reason as the payload, of the cancel body built in
	 * SubmitSubscribe.
	 */
	final public Observable<ApiResult<Void>> fetchBookingsPage(String tripId, int answer, final String reason){
		return Observable.create(new SubmitSubscribe(this, tripId, answer, reason));
	}

	final public Observable<ApiResult<BookingDetails>> fetchBookingRequest(String lift, String booking){
		// Only this call sets schedulers; fetchBookings and fetchBookingsPage keep whatever scheduling
		// the caller applies.
		return Observable.create(new DetailsSubscribe(this, lift, booking)).subscribeOn(Schedulers.threadPoolForIO())
																	  .observeOn(AndroidSchedulers.mainThread());
	}
}
