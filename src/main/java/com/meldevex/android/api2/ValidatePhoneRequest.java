/*
 * Targets /api/validatePhoneMobile, signed, and builds the form body that carries the entered
 * code.
 */
package com.meldevex.android.api2;

import android.text.TextUtils;

public final class ValidatePhoneRequest extends BaseRequest {

	public ValidatePhoneRequest() {
		super("/api/validatePhoneMobile");
		supportedParams.add("udda");
		supportedParams.add("udid");
		supportedParams.add("udto");
	}

	public static String buildPhoneBody(String verificationCode) {
		// Spaces are removed, e.g. 12 34 gives number=1234; a null or empty code gives number=
		// with no value.
		return String.format("number=%s", TextUtils.isEmpty(verificationCode)?"":verificationCode.replace(" ", ""));
	}

}
