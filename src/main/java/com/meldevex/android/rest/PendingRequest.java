/*
 * Holds one URI that waits, with its optional receiver, until the service connection binds and can
 * start it.
 */
package com.meldevex.android.rest;

import android.os.ResultReceiver;

final class PendingRequest {

	final RESTServiceConnection connector;
	public String uri;
	public ResultReceiver receiver;

	private PendingRequest(RESTServiceConnection connector) {
		this.connector = connector;
	}

	PendingRequest(RESTServiceConnection connector, byte unused) {
		this(connector);
	}
}
