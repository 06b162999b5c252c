/*
 * Finishes a phone submission on the UI thread: hides the spinner, shows the server's message when
 * the body flags an error, announces updated user data on a 200 status and then closes the dialog.
 */
package com.meldevex.android.ui.spaces.post;

import android.widget.Toast;

import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventBus;
import com.meldevex.android.bus.EventType;
import com.meldevex.android.util.ApiResponse;
import com.google.common.base.Strings;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

final class PhoneResponseRunnable implements Runnable {

    final PhoneRequestCallback callback;

    final ApiResponse response;

    /**
     * The constructor
     *
     * @param callback
     * @param response
     */
    PhoneResponseRunnable(final PhoneRequestCallback callback, final ApiResponse response) {
        super();
        this.callback = callback;
        this.response = response;
    }

    @Override
    public void run() {

        this.callback.fragment.hideProgress();

        final String jsonData = this.response.getBody();

        boolean isError = false;

        // A body that cannot be parsed is ignored: no message is shown and the status check below
        // still runs.
        try {

            if (!Strings.isNullOrEmpty(jsonData)) {

                final JSONObject jsonObject = new JSONObject(jsonData);

                isError = jsonObject.optBoolean("error", false);

                if (isError) {

                    final String message = jsonObject.optString("message");

                    Toast.makeText(this.callback.fragment.getActivity(), message, Toast.LENGTH_LONG).show();
                }
            }

        } catch (Exception e) {
            // ignore
        }

        // Only the status decides this, so a 200 response with "error": true both shows its
        // message and posts USER_DATA.
        if (this.response.getStatusCode() == HttpStatus.SC_OK) {

            EventBus.getInstance().post(new BusEvent(EventType.USER_DATA));
        }

        // The dialog closes in every case, including errors, so retrying means opening it again.
        this.callback.fragment.dismiss();
    }
}
