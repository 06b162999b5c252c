/*
 * Handles a pick in the payout-kind dialog by opening the bank or PayPal payout account screen
 * from the row's activity with request code 0, then dismisses the dialog in every case.
 */
package com.meldevex.android.ui.spaces.post.payment;

import android.content.DialogInterface;
import android.content.Intent;

import com.meldevex.android.model.PaymentOption;
import com.meldevex.android.ui.account.payout.PayoutBankAccountActivity;
import com.meldevex.android.ui.account.payout.PayoutPaypalAccountActivity;

final class PayoutOptionClickListener implements DialogInterface.OnClickListener {
    final PaymentOption accountInfo;
    final PayoutOptionsClickListener owner;

    PayoutOptionClickListener(PayoutOptionsClickListener payoutOptionsClickListener, PaymentOption paymentOption) {
        this.owner = payoutOptionsClickListener;
        this.accountInfo = paymentOption;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which indexes payoutAccounts directly, as the dialog has one item per entry in the same
        // order. Matching here ignores case, so an entry "Bank" is listed under its raw text yet
        // still opens the bank screen; unknown kinds only close the dialog.
        String str = (String) this.accountInfo.payoutAccounts.get(which);
        if ("bank".equalsIgnoreCase(str)) {
            Intent intent = new Intent(this.owner.owner.activity, PayoutBankAccountActivity.class);
            this.owner.owner.activity.startActivityForResult(intent, 0);
        } else {
            if ("paypal".equalsIgnoreCase(str)) {
                Intent intent2 = new Intent(this.owner.owner.activity, PayoutPaypalAccountActivity.class);
                this.owner.owner.activity.startActivityForResult(intent2, 0);
            }
        }
        dialog.dismiss();
    }
}
