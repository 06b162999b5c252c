/*
 * Shows the message field of a cancellation error reply as a short toast; CancelBookingCallback
 * posts it through runOnUiThread, and a missing field gives an empty toast.
 */
package com.meldevex.android.ui.spaces.booking;

import android.widget.Toast;

import org.json.JSONObject;

final class ToastRunnable implements Runnable {
    final CancelBookingCallback parent;
    final JSONObject object;

    ToastRunnable(CancelBookingCallback parent, JSONObject object) {
        this.parent = parent;
        this.object = object;
    }

    @Override
    public final void run() {
        Toast.makeText(
            parent.activity,
            object.optString("message"),
            Toast.LENGTH_SHORT
        ).show();
    }
}
