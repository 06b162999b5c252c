/*
 * Builds the /api/addDeviceToken request; listing udda, udid and udto makes the base class sign
 * its URL.
 */
package com.meldevex.android.api2;

/**
 * Call /api/addDeviceToken
 */
public final class AddDeviceTokenRequest extends BaseRequest {

	public AddDeviceTokenRequest() {
		super("/api/addDeviceToken");
		supportedParams.add("udda");
		supportedParams.add("udid");
		supportedParams.add("udto");
	}

}
