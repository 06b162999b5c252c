/*
 * Targets /api/addPhoneMobile, with the phone number appended unencoded as a path segment.
 */
package com.meldevex.android.api2;

public final class AddPhoneRequest extends BaseRequest {

	public AddPhoneRequest(String phoneNumber) {
		super(String.format("%s/%s", "/api/addPhoneMobile", phoneNumber));
	}
}
