/*
 * When run, reports failure by passing the message fixed at construction to the load callback's
 * onError.
 */
package com.meldevex.android.ui.action.core;

import com.meldevex.android.ui.base.LoadCallback;

final class ShowMessageRunnable implements Runnable {

    ShowMessageRunnable(ActionContext actionContext, LoadCallback loadCallback, String s) {
        context = actionContext;
        callback = loadCallback;
        message = s;
    }

    @Override
    public final void run() {
        callback.onError(message);
    }

    final LoadCallback callback;
    final ActionContext context;
    final String message;
}
