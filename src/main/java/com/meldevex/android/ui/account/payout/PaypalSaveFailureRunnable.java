/*
 * UI-thread step after a failed PayPal save: it hides the progress indicator and nothing more, so
 * the user stays on the form and can retry.
 */
package com.meldevex.android.ui.account.payout;

final class PaypalSaveFailureRunnable implements Runnable {
    final PaypalSaveCallback callback;
    
    PaypalSaveFailureRunnable(PaypalSaveCallback callback){
            this.callback = callback;
    }
    @Override
    public final void run() {
            callback.clickListener.activity.dismissProgress();
    }
}
