/*
 * Opens the PayPal payout account screen for a result with request code 0; onActivityResult
 * reloads the accounts when that screen returns OK with refresh set to true.
 */
package com.meldevex.android.ui.account;

import android.content.Intent;
import android.view.View;

import com.meldevex.android.ui.account.payout.PayoutPaypalAccountActivity;

final class PayoutPaypalClickListener implements View.OnClickListener {
    final PayoutPaypalRow row;

    PayoutPaypalClickListener(final PayoutPaypalRow row) {
        this.row = row;
    }

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent(row.activity, PayoutPaypalAccountActivity.class);
        row.activity.startActivityForResult(intent, 0);
    }
}
