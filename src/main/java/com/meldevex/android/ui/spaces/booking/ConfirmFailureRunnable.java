/*
 * Runs on the UI thread after a failed fetch started by BookingDetailFragment.onFailure, only
 * clearing the spinner so the page stays as it was.
 */
package com.meldevex.android.ui.spaces.booking;

final class ConfirmFailureRunnable implements Runnable {
    final ConfirmBookingCallback callback;

    ConfirmFailureRunnable(ConfirmBookingCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.fragment.hideProgress();
    }
}
