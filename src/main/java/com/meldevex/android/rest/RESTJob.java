/*
 * Tracks one running request inside the service: its URI, the task that runs it and the caller's
 * receiver.
 */
package com.meldevex.android.rest;

import android.os.ResultReceiver;

final class RESTJob {

	final RESTService service;
	RESTRequestTask task;
	ResultReceiver receiver;

	String uri;

	private RESTJob(RESTService service) {
		this.service = service;
	}

	RESTJob(RESTService service, byte unused) {
		this(service);
	}
}
