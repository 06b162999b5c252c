/*
 * Starts booking, sync and invitation work off the UI thread. The fire-and-forget calls each build
 * a task around this manager and a UI Handler and run it on a new raw Thread. The fetch calls
 * instead return a ListenableFuture from a single-thread executor made for that one call. The
 * class extends Subject, and every task receives this manager as its owner.
 */
package com.meldevex.android.model;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.meldevex.android.util.ApiResponse;
import com.meldevex.android.util.Subject;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

public class CPBookingManager extends Subject {

    String userId;
    public CPBookingManager() {
	}
	
	public final void submitBookingCancel(String callParas, final String rule1, final Handler uiH) {
		final PayPalConfirmTask payPalConfirmTask = new PayPalConfirmTask(this, callParas, rule1, uiH);
		// A new thread on each call, with no limit and no handle returned. Only the task and its
		// Handler carry the outcome.
		final Thread t = new Thread(payPalConfirmTask);
		t.start();
	}
	
	public final void submitBookingAnswer(final String bookingId, String answer, final Handler uiH) {
		final PayPalCheckoutTask payPalCheckoutTask = new PayPalCheckoutTask(this, bookingId, answer, uiH);
		final Thread t = new Thread(payPalCheckoutTask);
		t.start();
	}	
	
	public final ListenableFuture<ApiResponse> fetchBookings(final String liftId) {
	    ListeningExecutorService executor = MoreExecutors
		    .listeningDecorator(Executors.newSingleThreadExecutor());
	    ListenableFuture<ApiResponse> ret = executor
		    .submit(new FetchBookingCallable(this, liftId));
	    // shutdown still lets the task already submitted run to the end, and then the executor's
	    // thread exits, so these per-call executors do not pile up.
	    executor.shutdown();
	    return ret;
	}

	public final ListenableFuture<ApiResponse> fetchFirstPage(final String liftId) {
	    // -1 and an empty reason are passed unchanged through fetchBookingsPage to
	    // FetchLiftCallable.
	    return fetchBookingsPage(liftId, -1, "");
	}

	public final ListenableFuture<ApiResponse> fetchBookingsPage(final String liftId, final int code,
		final String reason) {
	    ListeningExecutorService executor = MoreExecutors
		    .listeningDecorator(Executors.newSingleThreadExecutor());
	    ListenableFuture<ApiResponse> ret = executor.submit(new FetchLiftCallable(this,
		    liftId, code, reason));
	    executor.shutdown();
	    return ret;
	}
	
	public final void startSync(final Context appContext, final Handler uiH) {
		final PayPalInitTask payPalInitTask = new PayPalInitTask(this, appContext, uiH);
		final Thread t = new Thread(payPalInitTask);
		t.start();
	}
	
	public final void inviteUsers(final String callParas,
	                                     final Iterable<String> names, final String comment, final Handler uiH) {
		// Does nothing, and reports nothing, when callParas is null or empty or names is null.
		// comment is passed on as given, null included.
		if (!TextUtils.isEmpty(callParas) && null != names) {
			final SendNamesCommentTask sendTask = new SendNamesCommentTask(this, names, comment, callParas, uiH);
			final Thread t = new Thread(sendTask);
			t.start();
		}
	}

	public final String getUserId()  { return userId; }
}
