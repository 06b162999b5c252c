/*
 * Receives the result of the bank-account save future and passes it to the UI thread, because both
 * runnables touch views and finish or keep the activity.
 */
package com.meldevex.android.ui.account.payout;

import com.google.common.util.concurrent.FutureCallback;

final class BankSaveCallback implements FutureCallback<String> {
    
	final BankSaveClickListener clickListener;
    
	BankSaveCallback(BankSaveClickListener clickListener){
            this.clickListener = clickListener;
    }
    
    @Override
    public final void onSuccess(String result) {
            clickListener.activity.runOnUiThread(new BankSaveSuccessRunnable(this, result));
    }

    @Override
    public final void onFailure(Throwable thrown) {
            // The Throwable is not used; a failure only leads to the progress indicator being
            // hidden.
            clickListener.activity.runOnUiThread(new BankSaveFailureRunnable(this));
    }
}
