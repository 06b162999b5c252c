/*
 * Targets /api/getLift/<liftId>; the listed signature parameters make getUrl add the signing
 * values.
 */
package com.meldevex.android.api2;

/**
 * Call /api/getLift
 */
public final class GetLiftRequest extends BaseRequest {

	public GetLiftRequest(String liftId) {
		super("/api/getLift/" + liftId);
		supportedParams.add("udda");
		supportedParams.add("udid");
		supportedParams.add("udto");
	}

}
