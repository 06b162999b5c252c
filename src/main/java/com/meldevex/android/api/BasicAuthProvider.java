/*
 * Builds an HTTP Basic Authorization header value from a username and password pair that the
 * supplied function returns afresh on every call.
 */
package com.meldevex.android.api;

import android.util.Base64;
import android.util.Pair;

import rx.util.functions.Func0;

public final class BasicAuthProvider {
	private Func0<Pair<String, String>> credentialsProvider;
	
	public BasicAuthProvider(Func0<Pair<String, String>> credentialsProvider) {
		this.credentialsProvider = credentialsProvider;
	}
	
	public final String getBasicAuth() {
		Pair<String, String> usernameAndPassword = this.credentialsProvider.call();
		String plain = String.format("%s:%s", usernameAndPassword.first, usernameAndPassword.second);
		byte[] bytes = plain.getBytes();
		// NO_WRAP keeps the encoding on one line; for example "user" and "pass" give "user:pass",
		// encoded as "dXNlcjpwYXNz" and returned as "Basic dXNlcjpwYXNz".
		String encoding = Base64.encodeToString(bytes, Base64.NO_WRAP);
		return String.format("Basic %s", encoding);
	}
}
