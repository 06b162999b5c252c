/*
 * Targets /api/facebook/login and builds a form body carrying the access token.
 */
package com.meldevex.android.api2;

import android.text.TextUtils;

public final class FacebookLoginRequest extends BaseRequest {

	public FacebookLoginRequest() {
		super("/api/facebook/login");
	}

	public static String buildFacebookBody(String accessToken) {
		boolean emptyToken = TextUtils.isEmpty(accessToken);
		// A null or empty token gives access_token= with no value; other tokens are inserted
		// unencoded.
		return String.format("access_token=%s", (emptyToken) ? "" : accessToken);
	}
}
