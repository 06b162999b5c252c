package com.meldevex.android.ui.account;

import android.content.DialogInterface;

import com.meldevex.android.R;

/**
 * Sends the confirmed account id through the model's service, which makes it the preferred payout
 * and reloads the accounts. The progress indicator shows until the callback runs.
 */
final class ConfirmPaymentListener implements DialogInterface.OnClickListener {
    final UserPaymentOverviewActivity activity;
    final String accountId;

    ConfirmPaymentListener(final UserPaymentOverviewActivity activityArg, final String accountId) {
        this.activity = activityArg;
        this.accountId = accountId;
    }
    @Override
    public final void onClick(final DialogInterface dialogArg, final int whichArg) {
        activity.showProgress(activity.getString(R.string.loading_message));
        // The callback runs on an unknown thread and moves its work to the UI thread.
        com.google.common.util.concurrent.Futures.addCallback(activity.model.getService().loadAccounts(accountId), new PaymentConfirmCallback(this));
    }
}
