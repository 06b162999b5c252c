/*
 * Targets /api/prepareRating/<hash> and lists the signature parameters, so getUrl adds timestamp,
 * device id and signature.
 */
package com.meldevex.android.api2;

public final class PrepareRatingRequest extends BaseRequest {

	public PrepareRatingRequest(String hash) {
		super(String.format("%s/%s", "/api/prepareRating", hash));
		supportedParams.add("udda");
		supportedParams.add("udid");
		supportedParams.add("udto");
	}
}
