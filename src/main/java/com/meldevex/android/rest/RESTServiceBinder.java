/*
 * Binder handed to bound clients; startRequest forwards to the owning service and does nothing
 * when no service was given.
 */
package com.meldevex.android.rest;

import android.os.Binder;
import android.os.ResultReceiver;

public final class RESTServiceBinder extends Binder {

	private RESTService service = null;

	public RESTServiceBinder(RESTService service) {
		this.service = service;
	}

	public final void startRequest(String uri, ResultReceiver receiver) {
		if (service != null) {
			service.startRequest(uri, receiver);
		}
	}
}
