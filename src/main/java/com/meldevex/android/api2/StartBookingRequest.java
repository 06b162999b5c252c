/*
 * Targets /api/startBooking/<type>/<hash> and lists udda, udid and udto, so the base class signs
 * the URL.
 */
package com.meldevex.android.api2;

public final class StartBookingRequest extends BaseRequest {

	public StartBookingRequest(String type, String hash) {
		super(String.format("%s/%s/%s", "/api/startBooking", type, hash));
		supportedParams.add("udda");
		supportedParams.add("udid");
		supportedParams.add("udto");
	}

}
