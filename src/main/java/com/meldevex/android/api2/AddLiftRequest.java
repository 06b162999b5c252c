/*
 * Targets /api/addLift; the three listed parameters make the base class add signature values to
 * the URL.
 */
package com.meldevex.android.api2;

/**
 * Call /api/addLift
 */
public final class AddLiftRequest extends BaseRequest {

	public AddLiftRequest() {
		super("/api/addLift");
		supportedParams.add("udda");
		supportedParams.add("udid");
		supportedParams.add("udto");
	}

}
