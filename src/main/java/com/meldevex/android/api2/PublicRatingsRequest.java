/*
 * Targets /api/publicRatings/<userId>/<page>, e.g. user u and page 2 give /api/publicRatings/u/2,
 * and is signed.
 */
package com.meldevex.android.api2;

public final class PublicRatingsRequest extends BaseRequest {

	public PublicRatingsRequest(String userId, int page) {
		super("/api/publicRatings/" + userId + "/" + page);
		supportedParams.add("udda");
		supportedParams.add("udid");
		supportedParams.add("udto");
	}

}
