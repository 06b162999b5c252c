/*
 * Turns a long press on the payout bank row into a confirmation request for that bank's id, sent
 * through the activity's PaymentMessageListener, which shows the confirmation dialog.
 */
package com.meldevex.android.ui.account;

import android.view.View;

import com.meldevex.android.model.payment.BankAccount;
import com.meldevex.android.model.payment.PaymentAccounts;
import com.meldevex.android.model.payment.PaypalAccount;

/**
 * Offers the bank as the preferred payout only when a PayPal payout exists too.
 */
final class PayoutBankLongClickListener implements View.OnLongClickListener {
    final PayoutBankRow row;

    PayoutBankLongClickListener(final PayoutBankRow row) {
        this.row = row;
    }

    @Override
    public final boolean onLongClick(final View view) {
        // With no listener, no accounts, or only one payout option, the press ends silently.
        if(row.messageListener != null) {
            PaymentAccounts accounts = row.model.getAccountInfo();
            if(accounts != null) {
                BankAccount bank = accounts.getPayoutBank();
                PaypalAccount paypal = accounts.getPayoutPaypal();
                if(bank != null && paypal != null) {
                    row.messageListener.confirmPreferredPayout(bank.getId());
                }
            }
        }
        // Returning true in every case marks the long press as handled.
        return true;
    }
}
