/*
 * Runs the booking cancellation once the user confirms the dialog, using values captured when the
 * dialog was built.
 */
package com.meldevex.android.ui.action;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;

import com.meldevex.android.ui.spaces.booking.BookingActionHelper;

final class BookingCancelListener implements android.content.DialogInterface.OnClickListener {

	/**
	 * Every value comes from the ActionContext when the dialog is created. The two callbacks are
	 * null when the activity is not a LoadCallback.
	 */
	BookingCancelListener(BookingCancelAction bookingcancelaction, Activity activity, FragmentManager fragmentManager, Runnable error, Runnable complete, String hashid) {
		action = bookingcancelaction;
		this.activity = activity;
		manager = fragmentManager;
		errorCallback = error;
		completeCallback = complete;
		hashId = hashid;
	}

	@Override
	public final void onClick(DialogInterface dialog, int which) {
		BookingCancelAction bookingcancelaction = action;
		Activity activity = this.activity;
		FragmentManager fragmentmanager = manager;
		Runnable errorcallback = errorCallback;
		Runnable completecallback = completeCallback;
		String hashid = hashId;
		BookingActionHelper bookingactionhelper = new BookingActionHelper();
		// A new BookingActionHelper is made on each click. The error and complete callbacks passed
		// here are how the screen learns the outcome.
		bookingactionhelper.cancelBooking(activity, fragmentmanager, hashid, -1, null, errorcallback, completecallback);
	}

	final BookingCancelAction action;
	final Activity activity;
	final String hashId;
	final FragmentManager manager;
	final Runnable completeCallback;
	final Runnable errorCallback;
}
