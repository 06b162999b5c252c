/*
 * Updates the pay-in bank row on each model change: a present pay-in bank supplies its account
 * number and a filled icon, and null accounts reset the row to empty and gray.
 */
package com.meldevex.android.ui.account;

import android.view.View;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

import com.meldevex.android.R;
import com.meldevex.android.model.payment.BankAccount;
import com.meldevex.android.model.payment.PaymentAccounts;

final class PayinBankRowListener implements PropertyChangeListener {
	final PayinBankRow row;

	PayinBankRowListener(final PayinBankRow row) {
		this.row = row;
	}

	@Override
	public final void propertyChange(final PropertyChangeEvent event) {
	    PaymentAccounts accounts = row.model.getAccountInfo();
        // Accounts without a pay-in bank keep the row's previous subtitle and icon.
        if(accounts != null) {
            BankAccount bank = accounts.getPayinBank();
            if(bank != null) {
                row.setSubtitle(bank.getAccountNumber());
                row.setIconResource(R.drawable.shape_circle);
            }
        } else {
            row.setSubtitle("");
            row.setIconResource(R.drawable.shape_circle_gray);
        }

        // Visibility follows hasPayinBank and stays unchanged when accounts are null.
        if(accounts != null) {
            row.setVisibility(accounts.hasPayinBank() ? View.VISIBLE : View.GONE);
        }
    }
}
