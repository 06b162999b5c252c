/*
 * Runs on the UI thread after a successful fetch started by BookingDetailFragment.onFailure: it
 * clears the spinner, reloads the page and tells the rest of the app through the bus.
 */
package com.meldevex.android.ui.spaces.booking;

import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventBus;
import com.meldevex.android.bus.EventType;

final class ConfirmSuccessRunnable implements Runnable {
    final ConfirmBookingCallback callback;

    ConfirmSuccessRunnable(ConfirmBookingCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.fragment.hideProgress();
        callback.fragment.reload();
        // Subscribers of the bus react to this event; BookingDetailFragment.onEvent restarts its
        // tasks for it.
        EventBus.getInstance().post(new BusEvent(EventType.BOOKING_CONFIRMED));
    }
}
