/*
 * Cancels bookings: confirmAndCancel asks the user first and then calls cancelBooking.
 * cancelBooking runs its first runnable on the UI thread, starts a CPBookingManager request and
 * passes the future and the second runnable to CancelBookingCallback.
 */
package com.meldevex.android.ui.spaces.booking;

import android.app.Activity;
import android.support.v4.app.FragmentManager;
import android.view.ContextThemeWrapper;

import com.meldevex.android.ResourceIds2;
import com.meldevex.android.ResourceIds3;
import com.meldevex.android.model.CPBookingManager;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.Futures;
import com.google.common.util.concurrent.ListenableFuture;

public final class BookingActionHelper
{

    public BookingActionHelper()
    {
    }

    /**
     * i and s choose the request: i -1 with empty s fetches the first page; i -1 with text, or any
     * i >= 0, fetches the bookings page with both; i below -1 returns with no request, after the
     * first runnable has already run.
     */
    public final void cancelBooking(Activity activity, FragmentManager fragmentManager, String hashId, int i, String s, Runnable runnable, Runnable runnable1)
    {
        Preconditions.checkNotNull(activity);
        Preconditions.checkNotNull(fragmentManager);
        activity.runOnUiThread(runnable);
        CPBookingManager cpbookingmanager = new CPBookingManager();
        ListenableFuture future;
        if(-1 == i && Strings.isNullOrEmpty(s))
            future = cpbookingmanager.fetchFirstPage(hashId);
        else
        if(-1 == i && !Strings.isNullOrEmpty(s) || i >= 0)
            future = cpbookingmanager.fetchBookingsPage(hashId, i, s);
        else
            return;
        Futures.addCallback(future, new CancelBookingCallback(this, fragmentManager, hashId, activity, runnable1));
    }

    /**
     * The cancellation runs only when Yes is clicked, through CancelConfirmClickListener.
     */
    public final synchronized void confirmAndCancel(final Activity activity, final FragmentManager fragmentManager, final String bookingId, final Runnable onSuccess, final Runnable onFailure)
    {
        (new android.app.AlertDialog.Builder(new ContextThemeWrapper(activity, ResourceIds3.dialogTheme))).setNegativeButton(0x1040000, null).setPositiveButton(android.R.string.yes, new CancelConfirmClickListener(this, activity, fragmentManager, bookingId, onSuccess, onFailure)).setMessage(activity.getString(ResourceIds2.cancelBookingConfirmation)).create().show();
    }
}
