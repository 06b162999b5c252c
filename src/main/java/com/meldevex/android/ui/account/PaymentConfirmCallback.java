/*
 * Receives the result of the preferred-payout request started by ConfirmPaymentListener and posts
 * it to the UI thread, since the runnables update views and the model.
 */
package com.meldevex.android.ui.account;

import com.meldevex.android.model.payment.PaymentAccounts;
import com.google.common.util.concurrent.FutureCallback;

final class PaymentConfirmCallback implements FutureCallback {
    final ConfirmPaymentListener confirmListener;

    PaymentConfirmCallback(final ConfirmPaymentListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public final void onSuccess(final Object result) {
        // A null result passes through; the success runnable checks for it.
        PaymentAccounts _result = (PaymentAccounts)result;
        confirmListener.activity.runOnUiThread(new ConfirmSuccessRunnable(this, _result));
    }

    @Override
    public final void onFailure(final Throwable t) {
        confirmListener.activity.runOnUiThread(new ConfirmFailureRunnable(this));
    }
}
