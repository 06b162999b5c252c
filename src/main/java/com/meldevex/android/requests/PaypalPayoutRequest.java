package com.meldevex.android.requests;

import android.net.Uri;
import android.text.TextUtils;

import com.meldevex.android.api.ErrorResponse;
import com.meldevex.android.api2.BaseRequest;
import com.meldevex.android.util.ApiResponse;

/**
 * Sets PayPal as a payout method.
 * <p>
 * /api/savePayoutAccount/paypal
 */
public final class PaypalPayoutRequest extends BaseRequest {

	/**
	 * Binds the PayPal payout path using the base URL current at construction.
	 */
	public PaypalPayoutRequest() {
		super("/api/savePayoutAccount/paypal");
	}

	/**
	 * A null response gives "". Otherwise the body is parsed as an error response.
	 */
	public static String encodePayload(ApiResponse response) {
		String message = "";
		if (response != null) {
			String json = response.getBody();
			message = new ErrorResponse(json).getMessage();
		}

		return message;
	}

	/**
	 * Builds the request body
	 * 
	 * @param paypalUsername
	 *            the PayPal username
	 * @return the body of the request, empty if there is no username
	 */
	public static String buildPaypalBody(String paypalUsername) {
		// Unlike the other body builders, this one sends nothing at all when the input is empty,
		// rather than a key with an empty value.
		String body = "";
		boolean emptyUsername = TextUtils.isEmpty(paypalUsername);
		if (!emptyUsername) {
			body = String.format("paypal_username=%s", Uri.encode(paypalUsername));
		}

		return body;
	}

}
