package com.meldevex.android.ui;

import static com.google.common.base.Preconditions.checkNotNull;

import android.app.Activity;

import com.meldevex.android.util.ApiResponse;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

/**
 * Helper class-wrapper to run async request execution
 */
public final class AsyncRequestRunner {

	/**
	 * Runs the request on a background thread; preRun and postRun are run on the UI thread
	 * before and after it, the result is reported to the callback.
	 */
	public final void execute(final String query, final Activity activity, Runnable preRun, final Runnable postRun, final RequestCallback callback) {
		/*
		 * simple check
		 */
		checkNotNull(activity);
		// Activity, preRun and postRun must not be null; a null callback only fails once the
		// result arrives.
		checkNotNull(preRun);
		checkNotNull(postRun);
		
		activity.runOnUiThread(preRun);
		// Uses a new single thread per call. Shutdown right after submit lets the task finish and
		// then frees the thread.
		final ListeningExecutorService service = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
		ListenableFuture<ApiResponse> future = service.submit(new RequestCallable(this, query));
		service.shutdown();
		
		// The callback is added without an executor, so it runs on the worker thread and posts UI
		// work to the activity itself.
		Futures.addCallback(future, new RequestFutureCallback(this, activity, callback, query, postRun));
	}
}
