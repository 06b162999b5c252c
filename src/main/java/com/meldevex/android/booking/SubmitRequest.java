/*
 * Request that sends a prebuilt text body and returns no payload: the string is encoded as UTF-8
 * when the body is requested, and parseBody always returns null for the typed result.
 */
package com.meldevex.android.booking;

import com.meldevex.android.api.ApiResult;
import com.meldevex.android.api.BasicAuthProvider;
import com.meldevex.android.api.RequestHeaders;
import com.meldevex.android.api.request.ObservableRequest;

import java.io.UnsupportedEncodingException;

import rx.Observer;
import rx.subscriptions.BooleanSubscription;

final class SubmitRequest extends ObservableRequest {
	final SubmitSubscribe owner;
	/**
	 * Kept as a String, and converted to bytes again on each call to getBody.
	 */
	final String body;
	
	SubmitRequest(SubmitSubscribe owner,
			String url, 
			RequestHeaders headers,
			BasicAuthProvider credentials,
			Observer<? super ApiResult<Void>> observer,
			BooleanSubscription subscription,
			String body){
		super(1, url, headers, credentials, observer, subscription);
		this.owner = owner;
		this.body = body;
	}
	
	// Request body sent with the POST
	@Override
	public byte[] getBody(){
		byte[] result = null;
		try {
			result = this.body.getBytes("UTF-8");
		} catch (UnsupportedEncodingException e) {}
		
		return result;
	}

	/**
	 * The response text is ignored, so success carries no value.
	 */
	@Override
	protected Void parseBody(String body) {
		return null;
	}
	
}
