/*
 * Targets /api/book/<hash> and lists the three signature parameters, so getUrl adds timestamp,
 * device id and signature.
 */
package com.meldevex.android.api2;

/**
 * Call /api/book
 */
public final class BookRequest extends BaseRequest {

	public BookRequest(String hash) {
		super(String.format("%s/%s", "/api/book", hash));
		supportedParams.add("udda");
		supportedParams.add("udid");
		supportedParams.add("udto");
	}

}
