/*
 * Handles the cancel confirmation's Yes button: it starts the cancellation with the activity,
 * fragment manager, id and runnables captured when the dialog was built.
 */
package com.meldevex.android.ui.spaces.booking;

import android.app.Activity;
import android.content.DialogInterface;
import android.support.v4.app.FragmentManager;

final class CancelConfirmClickListener
    implements android.content.DialogInterface.OnClickListener
{

    final BookingActionHelper helper;
    final Activity activity;
    final FragmentManager manager;
    final String bookingId;
    final Runnable onSuccess;
    final Runnable onFailure;

    CancelConfirmClickListener(final BookingActionHelper helper, final Activity activity, final FragmentManager manager, final String bookingId, final Runnable onSuccess, final Runnable onFailure)
    {
    	this.helper = helper;
    	this.activity = activity;
    	this.manager = manager;
    	this.bookingId = bookingId;
    	this.onSuccess = onSuccess;
    	this.onFailure = onFailure;
    }

    public final void onClick(DialogInterface dialogInterface, int i)
    {
        // Index -1 and empty text send cancelBooking to its first-page request; the button index i
        // is ignored.
        helper.cancelBooking(activity, manager, bookingId, -1, "", onSuccess, onFailure);
    }
}
