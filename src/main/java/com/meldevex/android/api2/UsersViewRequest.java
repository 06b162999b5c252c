/*
 * Targets /users/view and lists the three signature parameters, so each getUrl call signs it.
 */
package com.meldevex.android.api2;

/**
 * Call /users/view
 */
public final class UsersViewRequest extends BaseRequest {

	public UsersViewRequest() {
		super("/users/view");
		supportedParams.add("udda");
		supportedParams.add("udid");
		supportedParams.add("udto");
	}

}
