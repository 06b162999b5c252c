/*
 * Save handler for the PayPal form: it builds a fresh PaypalAccount whose username is the email
 * the holder collected, shows a progress indicator and starts the asynchronous save, with
 * PaypalSaveCallback receiving the result.
 */
package com.meldevex.android.ui.account.payout;

import android.view.View;

import com.meldevex.android.R;
import com.meldevex.android.model.payment.PaymentAccountService;
import com.meldevex.android.model.payment.PaypalAccount;
import com.google.common.util.concurrent.Futures;

final class PaypalSaveClickListener implements View.OnClickListener {
    final PayoutPaypalAccountActivity activity;
    final PaymentAccountService api;
    
    PaypalSaveClickListener(PayoutPaypalAccountActivity activity, PaymentAccountService api){
            this.activity = activity;
            this.api = api;
    }
    
    @Override
    public final void onClick(View view) {
            String email = activity.paypalHolder.getEmail();
            // A null email becomes an empty string, so the account sent always has a non-null
            // username.
            if (email == null) {
                    email = "";
            }
            // A new account object is sent rather than the one loaded into the holder, and only
            // its username is set.
            PaypalAccount paypalAccount= new PaypalAccount();
            paypalAccount.setUsername(email);
            activity.showProgress(activity.getString(R.string.please_wait));
            Futures.addCallback(api.savePaypal(paypalAccount),new PaypalSaveCallback(this));
    }
}
