/*
 * Applies a confirmed preferred-payout result on the UI thread by hiding the progress indicator,
 * then storing the returned accounts so the rows refresh.
 */
package com.meldevex.android.ui.account;

import com.meldevex.android.model.payment.PaymentAccounts;

final class ConfirmSuccessRunnable implements Runnable {
    final PaymentConfirmCallback callback;
    final PaymentAccounts result;

    ConfirmSuccessRunnable(final PaymentConfirmCallback callback, final PaymentAccounts _result) {
        this.callback = callback;
        this.result = _result;
    }

    @Override
    public final void run() {
        callback.confirmListener.activity.dismissProgress();
        // A null result leaves the model's previous accounts in place.
        if(result != null) {
            callback.confirmListener.activity.model.setAccountInfo(result);
        }
    }
}
