/*
 * When run, reports completion by calling the load callback's onComplete.
 */
package com.meldevex.android.ui.action.core;

import com.meldevex.android.ui.base.LoadCallback;

final class RetryRunnable implements Runnable {

    RetryRunnable(ActionContext actionContext, LoadCallback loadCallback) {
        context = actionContext;
        callback = loadCallback;
    }

    @Override
    public final void run() {
        callback.onComplete();
    }

    final LoadCallback callback;
    final ActionContext context;
}
