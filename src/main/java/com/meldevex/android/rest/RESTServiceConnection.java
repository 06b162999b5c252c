/*
 * Process-wide connection that lets callers queue GET requests by URI before the RESTService is
 * bound. While unbound, enqueueRequest stores new URIs and asks for a bind. onServiceConnected
 * then starts every queued URI through the binder and empties the queue, after which
 * enqueueRequest passes URIs straight to the service.
 */
package com.meldevex.android.rest;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.meldevex.android.CarpoolingApplication;

import java.util.ArrayList;
import java.util.List;

public final class RESTServiceConnection implements ServiceConnection {

	private static RESTServiceConnection instance = null;

	private RESTServiceConnection() {
	}

	/**
	 * Created lazily on the first call; later calls return the same instance.
	 */
	public static RESTServiceConnection getInstance() {
		if (instance == null) {
			instance = new RESTServiceConnection();
		}

		return instance;
	}

	private Object lock = new Object();
	private RESTServiceBinder boundService = null;
	private List<PendingRequest> pendingRequests = new ArrayList<PendingRequest>();

	public final void enqueueRequest(String uri) {
		synchronized (lock) {
			if (boundService == null) {
				// Add URI to pending request list.
				boolean uriRegistered = false;
				// While unbound, a URI is queued once: a second enqueue of the same URI, compared
				// with compareTo, adds nothing and binds nothing.
				for (PendingRequest pr : pendingRequests) {
					if (pr.uri.compareTo(uri) == 0) {
						uriRegistered = true;
						break;
					}
				}

				if (!uriRegistered) {
					PendingRequest pr = new PendingRequest(this, (byte) 0);
					pr.uri = uri;
					pr.receiver = null;
					pendingRequests.add(pr);

					// Connect to REST service.
					Context ctx = CarpoolingApplication.getAppContext();
					if (ctx != null) {
						Intent service = new Intent(ctx, RESTService.class);
						// bindService is requested for each newly queued URI; BIND_AUTO_CREATE
						// starts the service if it is not running.
						ctx.bindService(service, this, Context.BIND_AUTO_CREATE);
					}
				}
			} else {
				// Service already bound, start the request directly.
				boundService.startRequest(uri, null);
			}
		}
	}

	@Override
	public final void onServiceConnected(ComponentName name, IBinder service) {
		synchronized (lock) {
			boundService = (RESTServiceBinder) service;
			if (boundService != null) {
				for (PendingRequest r : pendingRequests) {
					boundService.startRequest(r.uri, r.receiver);
				}

				pendingRequests.clear();
			}
		}
	}

	@Override
	public final void onServiceDisconnected(ComponentName name) {
		boundService = null;
	}
}
