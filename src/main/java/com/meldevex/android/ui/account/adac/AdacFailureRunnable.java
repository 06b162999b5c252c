/*
 * Runs on the UI thread after a failed payout submission. It only hides the progress indicator,
 * which leaves the form open for another attempt.
 */
package com.meldevex.android.ui.account.adac;

final class AdacFailureRunnable implements Runnable {

    final AdacSubmitCallback callback;

    AdacFailureRunnable(AdacSubmitCallback c) {
        callback = c;
    }

    @Override
    public final void run() {
        callback.clickListener.activity.dismissProgress();
    }

}
