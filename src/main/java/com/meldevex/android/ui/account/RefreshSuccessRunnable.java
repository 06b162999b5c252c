/*
 * Applies a reload on the UI thread by hiding progress and replacing the model's accounts, which
 * notifies the existing rows; it never calls populateViews, so it adds no rows.
 */
package com.meldevex.android.ui.account;

import com.meldevex.android.model.payment.PaymentAccounts;

final class RefreshSuccessRunnable implements Runnable {
    final RefreshCallback callback;
    final PaymentAccounts account;

    RefreshSuccessRunnable(final RefreshCallback callback, final PaymentAccounts account) {
        this.callback = callback;
        this.account = account;
    }

    @Override
    public final void run() {
        callback.activity.dismissProgress();
        callback.activity.model.setAccountInfo(account);
    }
}
