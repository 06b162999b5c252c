package com.meldevex.android.api2;

/**
 * Call /users/add
 */
public final class AddUserRequest extends BaseRequest {

	/**
	 * Targets /users/add; no parameters are listed, so the URL is never signed.
	 */
	public AddUserRequest() {
		super("/users/add");
	}

}
