/*
 * Finishes the initial load on the UI thread: it hides progress, builds the rows, then stores the
 * accounts.
 */
package com.meldevex.android.ui.account;

import com.meldevex.android.model.payment.PaymentAccounts;

final class LoadSuccessRunnable implements Runnable {
    final LoadCallback callback;
    final PaymentAccounts account;

    LoadSuccessRunnable(final LoadCallback callback, final PaymentAccounts account) {
        this.callback = callback;
        this.account = account;
    }

    @Override
    public final void run() {
        callback.activity.dismissProgress();
        callback.activity.populateViews(account);
        // Comes after populateViews, so the rows that just registered as listeners receive this
        // change and fill themselves in.
        callback.activity.model.setAccountInfo(account);
    }
}
