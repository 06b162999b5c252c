/*
 * Supplies the client config's base URL and secret as a Pair, read anew on each call.
 */
package com.meldevex.android.client;

import android.util.Pair;

import rx.util.functions.Func0;

final class AuthPairSupplier implements Func0 {

	final ApiClient owner;

	AuthPairSupplier(ApiClient instance) {
		owner = instance;
	}

	@Override
	public final Object call() {
		return new Pair<String, String>(owner.config.getBaseUrl(), owner.config.getSecret());
	}

}
