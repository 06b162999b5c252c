/*
 * Handles the payin submit button by starting a submission with userConfirmed false.
 * PayinBankAccountActivity makes the confirmed resubmission itself from onActivityResult.
 */
package com.meldevex.android.ui.account.payin;

import android.view.View;

final class PayinSubmitClickListener implements View.OnClickListener {

    final PayinBankAccountActivity activity;

    PayinSubmitClickListener(PayinBankAccountActivity parent) {
        activity = parent;
    }

    @Override
    public final void onClick(View v) {
        activity.submit(false);
    }

}
