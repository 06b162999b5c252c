/*
 * Request that fetches the cancellation reasons for a trip and tags the parsed result with that
 * trip id, which it reads from its owning ReasonsSubscribe.
 */
package com.meldevex.android.booking;

import com.meldevex.android.api.ApiResult;
import com.meldevex.android.api.BasicAuthProvider;
import com.meldevex.android.api.RequestHeaders;
import com.meldevex.android.api.request.ObservableRequest;
import com.meldevex.android.booking.reasons.BookingReasons;
import com.meldevex.android.booking.reasons.ReasonParser;

import rx.Observer;
import rx.subscriptions.BooleanSubscription;

final class ReasonsRequest extends ObservableRequest {
	final ReasonsSubscribe owner;
	
	ReasonsRequest(ReasonsSubscribe owner,
			String url, 
			RequestHeaders headers,
			BasicAuthProvider credentials,
			Observer<? super ApiResult<BookingReasons>> observer,
			BooleanSubscription subscription){
		super(0, url, headers, credentials, observer, subscription);
		this.owner = owner;
	}

	/**
	 * ReasonParser returns null for malformed JSON, so the source is set only on a real result and
	 * null passes through; otherwise getSource reports the trip this request was made for.
	 */
	@Override
	protected BookingReasons parseBody(String body) {
		final String source = this.owner.tripId;
		final BookingReasons reasons = ReasonParser.parse(body);
		
		if(reasons != null){
			reasons.setSource(source);
		}
		
		return reasons;
	}
	
}
