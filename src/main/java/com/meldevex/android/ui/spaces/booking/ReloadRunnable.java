/*
 * Restarts the booking detail request and then shows the loading spinner, which onResultReady
 * hides once a final result arrives.
 */
package com.meldevex.android.ui.spaces.booking;

import com.meldevex.android.Strings;

final class ReloadRunnable implements Runnable {
    final BookingDetailFragment fragment;

    ReloadRunnable(BookingDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        fragment.reload();
        fragment.showProgress(fragment.getString(Strings.loading));
    }
}
