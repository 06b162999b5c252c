/*
 * Handles the Yes button of the dialog built by BookingDetailFragment.onSuccess by starting the
 * cancel flow through BookingActionHelper.
 */
package com.meldevex.android.ui.spaces.booking;

import android.content.DialogInterface;

final class ConfirmClickListener implements DialogInterface.OnClickListener {
    final BookingDetailFragment fragment;
    /**
     * Holds the action key passed to onSuccess, not the text shown in the dialog.
     */
    final String message;

    ConfirmClickListener(BookingDetailFragment fragment, String message) {
        this.fragment = fragment;
        this.message = message;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        (new BookingActionHelper()).cancelBooking(fragment.getActivity(), fragment.getFragmentManager(),
                                                  message, -1, null,
                                                  new ReloadRunnable(fragment), new RefreshRunnable(fragment));
    }
}
