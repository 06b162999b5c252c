/*
 * Save button handler for the bank form: it takes the BankAccount that the input fields have been
 * filling in, shows a please-wait progress indicator and starts an asynchronous save whose outcome
 * BankSaveCallback delivers.
 */
package com.meldevex.android.ui.account.payout;

import android.view.View;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.R;
import com.meldevex.android.model.payment.BankAccount;
import com.meldevex.android.model.payment.PaymentAccountService;
import com.google.common.util.concurrent.Futures;

final class BankSaveClickListener implements View.OnClickListener {
    final PayoutBankAccountActivity activity;
    
    BankSaveClickListener(PayoutBankAccountActivity activity){
            this.activity = activity;
    }
    
    @Override
    public final void onClick(View view) {		
            PaymentAccountService service = CarpoolingApplication.getDataCache();
            BankAccount bankAccount = activity.holder.getAccount();
            // Progress is shown before the request starts; both the success and the failure
            // runnable dismiss it, so every outcome clears it.
            activity.showProgress(activity.getString(R.string.please_wait));
            Futures.addCallback(service.saveBankAccount(bankAccount),new BankSaveCallback(this));
    }
}
