/*
 * Handles a successful payin response on the UI thread, after hiding the progress indicator. The
 * message chooses one of three outcomes: null or empty closes the form with RESULT_OK;
 * confirmationRequired, compared without regard to case, opens the disclaimer; any other text is
 * shown as a toast.
 */
package com.meldevex.android.ui.account.payin;

import android.app.Activity;
import android.content.Intent;
import android.widget.Toast;

import com.google.common.base.Strings;

final class PayinSuccessRunnable implements Runnable {

    final PayinSubmitCallback callback;

    final String message;

    PayinSuccessRunnable(PayinSubmitCallback c, String m) {
        callback = c;
        message = m;
    }

    @Override
    public final void run() {
        callback.activity.dismissProgress();

        if (!Strings.isNullOrEmpty(message)) {
            // Magic string returned from the service
            if (message.compareToIgnoreCase("confirmationRequired") == 0) {
                // The disclaimer is started for a result with request code 0. Accepting it returns
                // RESULT_OK, which makes onActivityResult resubmit with userConfirmed true.
                Intent intent = new Intent(callback.activity, PayinDisclaimerActivity.class);
                callback.activity.startActivityForResult(intent, 0);
            } else {
                // In this case, the message body is an error message
                Toast.makeText(callback.activity, message, Toast.LENGTH_LONG).show();
            }

        } else {
            // Returns RESULT_OK with a true refresh extra to the activity that started this form,
            // then closes it.
            Intent intent = new Intent();
            intent.putExtra("refresh", true);
            callback.activity.setResult(Activity.RESULT_OK, intent);
            callback.activity.finish();
        }
    }
}
