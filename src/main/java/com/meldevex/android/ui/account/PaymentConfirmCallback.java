package com.meldevex.android.ui.account;

import com.meldevex.android.model.payment.PaymentAccounts;
import com.google.a.h.a.k;

/**
 * Routes the confirm result back to the UI thread. The result is cast to PaymentAccounts, so
 * another type throws.
 */
final class PaymentConfirmCallback implements k {
    final ConfirmPaymentListener confirmListener;

    PaymentConfirmCallback(final ConfirmPaymentListener confirmListener) {
        this.confirmListener = confirmListener;
    }

    @Override
    public final void a(final Object result) {
        PaymentAccounts _result = (PaymentAccounts)result;
        confirmListener.activity.runOnUiThread(new ConfirmSuccessRunnable(this, _result));
    }

    @Override
    public final void a(final Throwable t) {
        // The failure is passed on, but ConfirmFailureRunnable does nothing.
        confirmListener.activity.runOnUiThread(new ConfirmFailureRunnable(this));
    }
}
