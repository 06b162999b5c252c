/*
 * Forwards the outcome of the PayPal save future to the UI thread, where the success runnable
 * shows a message or finishes the screen and the failure runnable only clears progress; the
 * Throwable is not used.
 */
package com.meldevex.android.ui.account.payout;

import com.google.common.util.concurrent.FutureCallback;

final class PaypalSaveCallback implements FutureCallback<String> {
    
	final PaypalSaveClickListener clickListener;
    
    PaypalSaveCallback(PaypalSaveClickListener clickListener){
            this.clickListener = clickListener;
    }
    
    @Override
    public final void onSuccess(String result) {
            clickListener.activity.runOnUiThread(new PaypalSaveSuccessRunnable(this, result));
    }

    @Override
    public final void onFailure(Throwable thrown) {
            clickListener.activity.runOnUiThread(new PaypalSaveFailureRunnable(this));
    }
}
