/*
 * Targets /users/newpassword; no query parameters are listed, so putParam always throws.
 */
package com.meldevex.android.api2;

public final class NewPasswordRequest extends BaseRequest {

	public NewPasswordRequest() {
		super("/users/newpassword");
	}

}
