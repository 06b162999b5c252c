/*
 * Receives accounts reloaded after a child screen returns with refresh set, and posts the outcome
 * to the UI thread because the future's callback may run elsewhere while the runnables change
 * views.
 */
package com.meldevex.android.ui.account;

import com.meldevex.android.model.payment.PaymentAccounts;
import com.google.common.util.concurrent.FutureCallback;

final class RefreshCallback implements FutureCallback {
    final UserPaymentOverviewActivity activity;
    
    RefreshCallback(final UserPaymentOverviewActivity activityArg) {
        this.activity = activityArg;
    }

    @Override
    public final void onSuccess(final Object result) {
        PaymentAccounts _result = (PaymentAccounts)result;
        activity.runOnUiThread(new RefreshSuccessRunnable(this, _result));
    }
    
    @Override
    public final void onFailure(final Throwable thowableArg) {
        activity.runOnUiThread(new RefreshFailureRunnable(this));
    }
}
