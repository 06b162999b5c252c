package com.meldevex.android.ui.account;

import com.meldevex.android.model.payment.PaymentAccounts;
import com.google.a.h.a.k;

/**
 * Handles the first accounts load and moves the work to the UI thread before touching views.
 */
final class LoadCallback implements k {
    final UserPaymentOverviewActivity activity;

    LoadCallback(final UserPaymentOverviewActivity activityArg) {
        this.activity = activityArg;
    }

    @Override
    public final void a(final Object result) {
        PaymentAccounts _result = (PaymentAccounts) result;
        activity.runOnUiThread(new LoadSuccessRunnable(this, _result));
    }

    @Override
    public final void a(final Throwable t) {
        activity.runOnUiThread(new LoadFailureRunnable(this));
    }
}
