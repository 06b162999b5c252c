/*
 * Hides the fragment's spinner without reloading, the lighter of the two runnables
 * ConfirmClickListener hands to BookingActionHelper.
 */
package com.meldevex.android.ui.spaces.booking;

final class RefreshRunnable implements Runnable {
    final BookingDetailFragment fragment;

    RefreshRunnable(BookingDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.hideProgress();
    }
}
