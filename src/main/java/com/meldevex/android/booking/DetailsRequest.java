/*
 * Volley request for booking details: the base ObservableRequest receives the URL, headers,
 * credentials, observer and subscription, and this subclass only turns the response body into
 * BookingDetails.
 */
package com.meldevex.android.booking;

import com.meldevex.android.api.ApiResult;
import com.meldevex.android.api.BasicAuthProvider;
import com.meldevex.android.api.RequestHeaders;
import com.meldevex.android.api.request.ObservableRequest;
import com.meldevex.android.booking.model.BookingDetails;
import com.meldevex.android.booking.model.BookingDetailsParser;

import rx.Observer;
import rx.subscriptions.BooleanSubscription;

final class DetailsRequest extends ObservableRequest {
	final DetailsSubscribe owner;
	
	DetailsRequest(DetailsSubscribe owner,
			String url, 
			RequestHeaders headers,
			BasicAuthProvider credentials,
			Observer<? super ApiResult<BookingDetails>> observer,
			BooleanSubscription subscription){
		super(0, url, headers, credentials, observer, subscription);
		this.owner = owner;
	}

	/**
	 * Parsing is left entirely to BookingDetailsParser, and its result is returned unchanged.
	 */
	@Override
	protected BookingDetails parseBody(String body) {
		return BookingDetailsParser.parse(body);
	}
	
}
