/*
 * Receives the account load started in onCreate and hands the outcome to the UI thread, because
 * the future's callback may run on another thread while both runnables touch views.
 */
package com.meldevex.android.ui.account;

import com.meldevex.android.model.payment.PaymentAccounts;
import com.google.common.util.concurrent.FutureCallback;

final class LoadCallback implements FutureCallback {
    final UserPaymentOverviewActivity activity;

    LoadCallback(final UserPaymentOverviewActivity activityArg) {
        this.activity = activityArg;
    }

    @Override
    public final void onSuccess(final Object result) {
        PaymentAccounts _result = (PaymentAccounts) result;
        activity.runOnUiThread(new LoadSuccessRunnable(this, _result));
    }

    @Override
    public final void onFailure(final Throwable t) {
        activity.runOnUiThread(new LoadFailureRunnable(this));
    }
}
