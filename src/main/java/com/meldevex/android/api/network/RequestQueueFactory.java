package com.meldevex.android.api.network;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * Builds the Volley queue that ApiClient shares between its services.
 */
public final class RequestQueueFactory {

	/**
	 * Only the static method is used; there are no instances.
	 */
	private RequestQueueFactory() {
	}

	/**
	 * The queue uses the HttpURLConnection stack, which sends the User-Agent each request puts in
	 * its own headers (RequestHeaders), so the given user agent is not needed by the stack.
	 */
	public static RequestQueue create(Context context, String userAgent) {
		// Each call builds and starts a new queue with its own dispatcher threads, so create it
		// once and share it.
		return Volley.newRequestQueue(context);
	}
}
