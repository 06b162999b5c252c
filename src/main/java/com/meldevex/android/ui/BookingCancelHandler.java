/*
 * Starts a cancel request for a lift. It runs beforeRequest on the UI thread, picks one of two
 * LiftManager requests, and hands the resulting future to CancelResponseCallback, which runs
 * afterRequest later. As a DeleteListener it is passed into the reasons dialog, so confirming
 * there comes back into requestCancel.
 */
package com.meldevex.android.ui;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.meldevex.android.model.CPBookingManager;
import com.meldevex.android.model.LiftManager;
import com.meldevex.android.ui.spaces.booking.DeleteListener;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class BookingCancelHandler implements DeleteListener {

	Activity activity;
	Runnable afterRequest;
	private Runnable beforeRequest;
	FragmentManager fragmentManager;

	public BookingCancelHandler(Activity activity, FragmentManager fragmentManager,
			Runnable beforeRequest, Runnable afterRequest) {
		this.activity = activity;
		this.fragmentManager = fragmentManager;
		this.beforeRequest = beforeRequest;
		this.afterRequest = afterRequest;
	}

	public final void requestCancel(String id, int index, String status, boolean lastInSequence) {
		activity.runOnUiThread(beforeRequest);
		CPBookingManager cpbm = new CPBookingManager();
		ListenableFuture v = null;
		// Index -1 with no status asks for the lift by id. A non-negative index, or -1 with a
		// status, takes the paged request. Any other negative index, such as -2, returns without
		// sending a request.
		if (-1 == index && Strings.isNullOrEmpty(status)) {
			v = LiftManager.getInstance().requestLifts(id);
		} else {
			if ((-1 != index || Strings.isNullOrEmpty(status)) && index < 0) {
				return;
			}
			v = LiftManager.getInstance().requestLiftsPage(id, index, status);
		}
		Futures.addCallback(v, new CancelResponseCallback(this, lastInSequence, id));
	}

	@Override
	public final void onDelete(String id, int index, String hashedId, boolean lastInSequence) {
		requestCancel(id, index, hashedId, lastInSequence);
	}

}
