/*
 * Sends the PayPal account's id to the activity's PaymentMessageListener on a long press, which
 * asks the user to confirm it as the preferred payout.
 */
package com.meldevex.android.ui.account;

import android.view.View;

import com.meldevex.android.model.payment.BankAccount;
import com.meldevex.android.model.payment.PaymentAccounts;
import com.meldevex.android.model.payment.PaypalAccount;

/**
 * Offers PayPal as the preferred payout only when a bank payout exists too.
 */
final class PayoutPaypalLongClickListener implements View.OnLongClickListener {
    final PayoutPaypalRow row;

    PayoutPaypalLongClickListener(final PayoutPaypalRow row) {
        this.row = row;
    }

    @Override
    public final boolean onLongClick(final View view) {
        // A missing listener, missing accounts or a missing payout option ends the press with no
        // request; true is still returned, so the event counts as handled.
        if(row.messageListener != null) {
            PaymentAccounts accounts = row.model.getAccountInfo();
            if(accounts != null) {
                PaypalAccount paypal = accounts.getPayoutPaypal();
                BankAccount bank = accounts.getPayoutBank();
                if(paypal != null && bank != null) {
                    row.messageListener.confirmPreferredPayout(paypal.getId());
                }
            }
        }
        return true;
    }
}
