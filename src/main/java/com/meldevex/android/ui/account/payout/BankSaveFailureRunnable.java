/*
 * Runs on the UI thread after a failed bank save and only hides the progress indicator, leaving
 * the form open for another try.
 */
package com.meldevex.android.ui.account.payout;

final class BankSaveFailureRunnable implements Runnable {
    final BankSaveCallback callback;
    
    BankSaveFailureRunnable(BankSaveCallback callback){
            this.callback = callback;
    }
    @Override
    public final void run() {
            callback.clickListener.activity.dismissProgress();
    }
}
