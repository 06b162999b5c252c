/*
 * Receives the phone request's outcome, possibly off the UI thread, and runs one runnable on the
 * activity's UI thread for a returned response and another for a thrown error.
 */
package com.meldevex.android.ui.spaces.post;

import com.meldevex.android.util.ApiResponse;
import com.google.common.util.concurrent.FutureCallback;

final class PhoneRequestCallback implements FutureCallback<ApiResponse> {

    final PhoneNumberDialogFragment fragment;

    /**
     * The constructor
     *
     * @param fragment
     */
    PhoneRequestCallback(final PhoneNumberDialogFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(ApiResponse response) {

        // Every returned response arrives here, including non-200 ones; PhoneResponseRunnable
        // decides what each means.
        this.fragment.getActivity().runOnUiThread(new PhoneResponseRunnable(this, response));
    }

    @Override
    public void onFailure(Throwable t) {

        this.fragment.getActivity().runOnUiThread(new PhoneFailureRunnable(this));
    }


}
