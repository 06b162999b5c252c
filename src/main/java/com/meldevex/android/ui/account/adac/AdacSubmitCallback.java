/*
 * Receives the outcome of submitPayout and moves it to the UI thread, because a Guava callback can
 * run on whichever thread completes the future. A successful result is cast to String and handed
 * to AdacSuccessRunnable, where null or empty means the payout was accepted.
 */
package com.meldevex.android.ui.account.adac;

import com.google.common.util.concurrent.FutureCallback;

final class AdacSubmitCallback implements FutureCallback {

    final AdacSubmitClickListener clickListener;

    AdacSubmitCallback(AdacSubmitClickListener cl) {
        clickListener = cl;
    }

    @Override
    public final void onSuccess(Object result) {
        String message = (String) result;
        clickListener.activity.runOnUiThread(new AdacSuccessRunnable(this, message));
    }

    @Override
    public final void onFailure(Throwable t) {
        clickListener.activity.runOnUiThread(new AdacFailureRunnable(this));
    }

}
