/*
 * Receives the result of savePayinAccount and moves it to the UI thread, since a Guava callback
 * can run on whichever thread completes the future. A success result is cast to String; its value
 * decides whether PayinSuccessRunnable closes the form, asks for confirmation or shows an error.
 */
package com.meldevex.android.ui.account.payin;

import com.google.common.util.concurrent.FutureCallback;

final class PayinSubmitCallback implements FutureCallback {

    final PayinBankAccountActivity activity;

    PayinSubmitCallback(PayinBankAccountActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        String message = (String) result;
        activity.runOnUiThread(new PayinSuccessRunnable(this, message));
    }

    @Override
    public final void onFailure(Throwable t) {
        activity.runOnUiThread(new PayinFailureRunnable(this));
    }

}
