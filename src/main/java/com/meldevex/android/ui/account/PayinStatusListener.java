/*
 * Shows the status header only when both a payout bank and a PayPal payout exist, and hides it
 * otherwise, including when no accounts are loaded.
 */
package com.meldevex.android.ui.account;

import android.view.View;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import com.meldevex.android.model.payment.BankAccount;
import com.meldevex.android.model.payment.PaymentAccounts;
import com.meldevex.android.model.payment.PaypalAccount;

final class PayinStatusListener implements PropertyChangeListener {
    final PayinStatusView row;

    PayinStatusListener(final PayinStatusView row) {
        this.row = row;
    }

    @Override
    public final void propertyChange(final PropertyChangeEvent sinciniArg0) {
        boolean isVisible = false;
        PaymentAccounts accounts = row.accountModel.getAccountInfo();
        if (accounts != null) {
            BankAccount bank = accounts.getPayoutBank();
            PaypalAccount paypal = accounts.getPayoutPaypal();
            // For example, a bank with no PayPal payout gives false and hides the header; with
            // both present the header is shown.
            isVisible = bank != null && paypal != null;
        }
        row.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    }
}
