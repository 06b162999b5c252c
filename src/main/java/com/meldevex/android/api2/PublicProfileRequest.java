/*
 * Targets /api/publicProfile/<userId>; the three listed parameters make the base class sign the
 * URL.
 */
package com.meldevex.android.api2;

public final class PublicProfileRequest extends BaseRequest {

	public PublicProfileRequest(String userId) {
		super("/api/publicProfile/" + userId);
		supportedParams.add("udda");
		supportedParams.add("udid");
		supportedParams.add("udto");
	}

}
