/*
 * Posted to the UI thread when a preferred-payout confirmation fails; its run method takes no
 * action.
 */
package com.meldevex.android.ui.account;

final class ConfirmFailureRunnable implements Runnable {
    final PaymentConfirmCallback callback;

    ConfirmFailureRunnable(final PaymentConfirmCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
    }
}
