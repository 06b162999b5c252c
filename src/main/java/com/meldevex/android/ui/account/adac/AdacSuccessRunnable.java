/*
 * Applies a successful payout response on the UI thread. It first hides the progress indicator and
 * then either reports a message from the service or closes the form with a result.
 */
package com.meldevex.android.ui.account.adac;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.common.base.Strings;

final class AdacSuccessRunnable implements Runnable {

    final AdacSubmitCallback callback;

    final String message;

    AdacSuccessRunnable(AdacSubmitCallback c, String m) {
        callback = c;
        message = m;
    }

    @Override
    public final void run() {
        callback.clickListener.activity.dismissProgress();
        // A non-empty message is shown as a long toast and the form stays open. Null or empty
        // counts as success.
        if (!Strings.isNullOrEmpty(message)) {
            Toast.makeText(callback.clickListener.activity, message, Toast.LENGTH_LONG).show();
        } else {
            // Returns RESULT_OK with a true refresh extra to the activity that started this one,
            // then closes the form.
            Intent intent = new Intent();
            intent.putExtra("refresh", true);
            callback.clickListener.activity.setResult(Activity.RESULT_OK, intent);
            callback.clickListener.activity.finish();
        }
    }
}
