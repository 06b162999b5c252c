/*
 * Opens the pay-in bank account screen for a result with request code 0; onActivityResult reloads
 * accounts when that screen returns the refresh flag.
 */
package com.meldevex.android.ui.account;

import android.content.Intent;
import android.view.View;

import com.meldevex.android.ui.account.payin.PayinBankAccountActivity;

final class PayinBankClickListener implements View.OnClickListener {
	final PayinBankRow row;

    PayinBankClickListener(final PayinBankRow row) {
		this.row = row;
	}

	@Override
	public final void onClick(final View view) {
        Intent intent = new Intent(row.activity, PayinBankAccountActivity.class);
        row.activity.startActivityForResult(intent, 0);
	}
}
