package com.meldevex.android.ui.spaces.booking;

/**
 * Both outcomes hop to the UI thread; getActivity() is null once the fragment is detached, which
 * would throw here.
 */
final class ConfirmBookingCallback implements com.google.common.util.concurrent.FutureCallback {
    final BookingDetailFragment fragment;

    ConfirmBookingCallback(BookingDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onSuccess(Object response) {
        fragment.getActivity().runOnUiThread(new ConfirmSuccessRunnable(this));
    }

    @Override
    public final void onFailure(Throwable thrown) {
        fragment.getActivity().runOnUiThread(new ConfirmFailureRunnable(this));
    }
}
