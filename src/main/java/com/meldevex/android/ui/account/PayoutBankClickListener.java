/*
 * Opens the payout bank account screen for a result with request code 0; onActivityResult reloads
 * the accounts when that screen returns OK with refresh set to true.
 */
package com.meldevex.android.ui.account;

import android.content.Intent;
import android.view.View;

import com.meldevex.android.ui.account.payout.PayoutBankAccountActivity;

final class PayoutBankClickListener implements View.OnClickListener {
    final PayoutBankRow row;

    PayoutBankClickListener(final PayoutBankRow row) {
        this.row = row;
    }

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent(row.activity, PayoutBankAccountActivity.class);
        row.activity.startActivityForResult(intent, 0);
    }
}
