/*
 * Android service that runs one request per URI at a time and records each result in the HTTP
 * cache content provider. startRequest registers a job in pendingJobs, marks the cache row in
 * progress and starts the task thread. The task reports through the static receiver, whose
 * callback onResult forwards the result to the caller, writes the cache row and drops the job. The
 * service stops itself once no jobs remain.
 */
package com.meldevex.android.rest;

import android.app.Service;
import android.content.ContentValues;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.ResultReceiver;

import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.api.SimpleErrorResponse;
import com.meldevex.android.provider.CacheState;
import com.meldevex.android.provider.HttpCacheColumns;
import com.meldevex.android.util.DateHelper;
import com.meldevex.android.util.DetachableResultReceiver;
import com.meldevex.android.util.ResultCallback;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class RESTService extends Service implements ResultCallback {

	private static final String TAG = RESTService.class.getCanonicalName();
	/**
	 * Shared by every task; its Handler binds to the looper of the thread that first loads this
	 * class, so onResult runs there rather than on the request threads.
	 */
	static DetachableResultReceiver resultReceiver = new DetachableResultReceiver(
			new Handler());

	RESTServiceBinder binder = null;
	/**
	 * Running jobs keyed by URI, guarded by synchronizing on the map itself. The key must match
	 * the URI echoed back in the result.
	 */
	private Map<String, RESTJob> pendingJobs = new HashMap<String, RESTJob>();
	private Object lock = new Object();

	@Override
	public final void onResult(int resultCode, Bundle resultData) {
		if (resultData != null) {
			RESTMethodResult result = resultData
					.getParcelable(RESTMethodResult.EXTRA_KEY);
			synchronized (pendingJobs) {
				// Results for URIs with no job, for example ones already completed, are ignored.
				RESTJob job = pendingJobs.get(result.getUri());

				if (job != null) {
					if (job.receiver != null) {
						job.receiver.send(resultCode, resultData);
					}

					ContentValues values = new ContentValues();
					values.put("IsCached",
							(RESTResultCode.enOK == result.getStatus()) ? 0 : 1);
					// Every finished request, failed or not, clears the in-progress flag; only an
					// enOK result rewrites the stored response fields.
					values.put("RequestInProgress", 0);

					// Update the cache.
					if (RESTResultCode.enOK == result.getStatus()) {
						values.put("HttpRequestUri",
								(result.getUri() == null) ? ""
										: result.getUri());
						values.put("HttpResponseResult",
								(result.getResponseBody() == null) ? ""
										: result.getResponseBody());

						values.put("HttpResponseStatus",
								result.getStatusCode());
						values.put("HttpResponseStatusMessage",
								(result.getStatusMessage() == null) ? ""
										: result.getStatusMessage());

						values.put("HttpCacheMaxAge",
								result.getCacheMaxAge());
						
						values.put("State",
								CacheState.enUpToDate.getValue());
						values.put("HttpResponseTimestamp",
								result.getTimestamp());
						// The body is also parsed for a service-level error flag and message,
						// stored next to the HTTP status.
						SimpleErrorResponse ser = new SimpleErrorResponse(result.getResponseBody());
						values.put("ServiceStatusError", ser.isError() ? 1 : 0);
						values.put("ServiceStatusMessage", ser.getMessage());
					}

					getContentResolver().update(
							HttpCacheColumns.CONTENT_URI,
							values,
							"HttpRequestUri=?",
							new String[] { result.getUri() });
					// The job leaves the map only after its cache row is written, so a new request
					// for the same URI cannot start before that update.
					pendingJobs.remove(result.getUri());
					
					if (pendingJobs.isEmpty()) {
						stopSelf();
					}
				}

			}
		}
	}

	public final void startRequest(String uri, ResultReceiver receiver) {
		RESTJob job = null;

		synchronized (pendingJobs) {
			// A URI already in the map is not started again, and the receiver passed with that
			// second call is dropped and gets no result.
			job = pendingJobs.get(uri);
			if (job == null) {
				job = new RESTJob(this, (byte) 0);
				job.uri = uri;
				job.receiver = receiver;
				job.task = new RESTRequestTask(uri, new NoOpRequestCallback(),
						getContentResolver(), resultReceiver);
				pendingJobs.put(uri, job);
			} else {
				String.format("job for uri %s is already running", uri);
				job = null;
				RegistrationStatus.markSuccess();
			}
		}

		if (job != null) {
			// Mark cache content as being in progress.
			ContentValues values = new ContentValues();
			// The row is marked in progress before the thread starts, so the result update in
			// onResult follows it.
			values.put("State", CacheState.enInProgress.getValue());
			values.put("RequestStartTimestamp", DateHelper.toSeconds(new Date().getTime()));
			values.put("RequestInProgress", 1);

			getContentResolver().update(HttpCacheColumns.CONTENT_URI, values,
					"HttpRequestUri=?",
					new String[] { uri });

			(new Thread(job.task)).start();
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		if (binder == null) {
			binder = new RESTServiceBinder(this);
		}

		return binder;
	}
	
	@Override
	public void onCreate() {
		if (resultReceiver != null) {
			resultReceiver.setCallback(this);
		}
		
		super.onCreate();
	}
	
	@Override
	public void onDestroy() {
		if (resultReceiver != null) {
			resultReceiver.setCallback(null);
		}
		
		super.onDestroy();
	}
}
