package com.meldevex.android.ui;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

/**
 * Toast message show helper.
 */
final class ToastHandler extends Handler {

    /** Parent activity. */
    final BaseActivity activity;

    /**
     * Creates new instance of handler bound to specified activity.
     * @param initActivity Activity instance
     */
    ToastHandler(final BaseActivity initActivity) {
        super();
        this.activity = initActivity;
    }

    @Override
    public final void handleMessage(final Message msg) {
        // Shows the bundle's "text" string as a long toast. The handler posts to the thread that
        // created it, so other threads can send it messages.
        Toast.makeText(this.activity, msg.getData().getString("text"), 1).show();
    }
}
