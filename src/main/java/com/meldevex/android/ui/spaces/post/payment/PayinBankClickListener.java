/*
 * Starts PayinBankAccountActivity from the row's activity when the row is clicked, with request
 * code 0 through startActivityForResult, so the result is delivered to that activity rather than
 * to the row.
 */
package com.meldevex.android.ui.spaces.post.payment;

import android.content.Intent;
import android.view.View;

import com.meldevex.android.ui.account.payin.PayinBankAccountActivity;

final class PayinBankClickListener implements View.OnClickListener {
    final PayinBankAccountRow owner;

    PayinBankClickListener(PayinBankAccountRow payinBankAccountRow) {
        this.owner = payinBankAccountRow;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent(this.owner.activity, PayinBankAccountActivity.class);
        this.owner.activity.startActivityForResult(intent, 0);
    }
}
