/*
 * Completes a PayPal save on the UI thread by hiding progress, then either showing the returned
 * text as a long toast and staying on the form, or returning RESULT_OK with a true refresh extra
 * and closing.
 */
package com.meldevex.android.ui.account.payout;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.common.base.Strings;

final class PaypalSaveSuccessRunnable implements Runnable {
    final PaypalSaveCallback callback;
    final String message;
    
    PaypalSaveSuccessRunnable(PaypalSaveCallback callback, String message){
            this.callback = callback;
            this.message = message;
    }
    
    @Override
    public final void run() {
            callback.clickListener.activity.dismissProgress();
            // a non-empty result is an error message; an empty one means the account was saved
            if (!Strings.isNullOrEmpty(message)) {
                    Toast.makeText(callback.clickListener.activity, message, Toast.LENGTH_LONG).show();
            } else {
					Intent intent = new Intent();
					// The extra reaches the starting activity's onActivityResult along with
					// RESULT_OK.
					intent.putExtra("refresh", true);
                    callback.clickListener.activity.setResult(Activity.RESULT_OK,intent);
                    callback.clickListener.activity.finish();
            }
    }
}
