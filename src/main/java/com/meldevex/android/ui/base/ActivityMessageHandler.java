/*
 * Shows a long toast in the owning activity with the "text" string from each message's data
 * bundle; handleResponse posts such messages, so the toasts appear on this handler's thread.
 */
package com.meldevex.android.ui.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

final class ActivityMessageHandler extends Handler {
    final CPFragmentActivity activity;

    ActivityMessageHandler(CPFragmentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message message) {
        Bundle bundle = message.getData();
        String text = bundle.getString("text");
        Toast.makeText(activity, text, 1).show();
    }
}
