/*
 * After a failed initial load, only hides the progress indicator; no rows are built.
 */
package com.meldevex.android.ui.account;

final class LoadFailureRunnable implements Runnable {
    final LoadCallback callback;

    LoadFailureRunnable(final LoadCallback callback) {
        this.callback = callback;
    }

    @Override
    public final void run() {
        callback.activity.dismissProgress();
    }
}
