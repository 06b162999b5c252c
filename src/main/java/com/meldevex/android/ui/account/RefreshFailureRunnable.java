/*
 * After a failed reload, only hides the progress indicator; the model keeps its previous accounts.
 */
package com.meldevex.android.ui.account;

final class RefreshFailureRunnable implements Runnable {
    final RefreshCallback refreshCallback;
    
    RefreshFailureRunnable(final RefreshCallback callback) {
        this.refreshCallback = callback;
    }
    
    @Override
    public final void run() {
        refreshCallback.activity.dismissProgress();
    }
}
