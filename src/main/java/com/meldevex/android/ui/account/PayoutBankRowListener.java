/*
 * Refreshes the payout bank row on each model change: the account number as subtitle, a filled
 * icon when the bank is preferred and gray otherwise, visibility from hasPayoutBank, and both
 * button flags from PayPal's presence and the preferred state.
 */
package com.meldevex.android.ui.account;

import android.view.View;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import com.meldevex.android.R;
import com.meldevex.android.model.payment.BankAccount;
import com.meldevex.android.model.payment.PaymentAccounts;

final class PayoutBankRowListener implements PropertyChangeListener {
    final PayoutBankRow row;

    PayoutBankRowListener(final PayoutBankRow row) {
        this.row = row;
    }

    @Override
    public final void propertyChange(final PropertyChangeEvent event) {
        // isInActive becomes true only when the bank and a PayPal payout both exist; both flags
        // stay false when accounts or the bank are null, which turns both button flags off.
        boolean isInActive = false;
        boolean isActive = false;

        PaymentAccounts accounts = row.model.getAccountInfo();
        if(accounts != null) {
            BankAccount bank = accounts.getPayoutBank();
            if(bank != null) {
                isInActive = accounts.getPayoutPaypal() != null;

                row.setSubtitle(bank.getAccountNumber());
                if(bank.isPreferred()) {
                    isActive = true;
                    row.setIconResource(R.drawable.shape_circle);
                } else {
                    row.setIconResource(R.drawable.shape_circle_gray);
                }
            }
            row.setVisibility(accounts.hasPayoutBank() ? View.VISIBLE : View.GONE);

        }
        // For example, a bank with PayPal present gives clickable true whether or not the bank is
        // preferred; without PayPal it gives false.
        row.setButtonClickable(isInActive);
        // Switching is offered only for an inactive bank while PayPal exists. For example, bank
        // inactive plus PayPal present allows a long press, but an active bank does not.
        row.setButtonLongClickable(isInActive && !isActive);
    }
}
