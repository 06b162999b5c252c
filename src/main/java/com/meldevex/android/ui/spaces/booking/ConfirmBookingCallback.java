package com.meldevex.android.ui.spaces.booking;

/**
 * Both outcomes hop to the UI thread; getActivity() is null once the fragment is detached, in
 * which case the outcome is dropped.
 */
final class ConfirmBookingCallback implements com.google.common.util.concurrent.FutureCallback {
    final BookingDetailFragment fragment;

    ConfirmBookingCallback(BookingDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object response) {
        android.app.Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ConfirmSuccessRunnable(this));
    }

    @Override
    public final void onFailure(Throwable thrown) {
        android.app.Activity activity = fragment.getActivity();
        if (activity == null) {
            return;
        }
        activity.runOnUiThread(new ConfirmFailureRunnable(this));
    }
}
