/*
 * Runs on the UI thread after a failed payin submission. It only hides the progress indicator,
 * which leaves the form open for another try.
 */
package com.meldevex.android.ui.account.payin;

final class PayinFailureRunnable implements Runnable {

    final PayinSubmitCallback callback;

    PayinFailureRunnable(PayinSubmitCallback c) {
        callback = c;
    }

    @Override
    public final void run() {
        callback.activity.dismissProgress();
    }

}
