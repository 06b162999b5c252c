/*
 * Turns replies from the online payment steps into toasts and closes BookingPaymentActivity. Code
 * 1 reports on a booking request, showing the server's error message, a sent notice or a generic
 * error, and posts BOOKING_REQUEST on the event bus; code 2 does the same for a cancelled payment
 * without posting an event. In both, the body in msg.obj is a JSON string whose error field
 * decides the toast, and the activity finishes only once the body parses as JSON.
 */
package com.meldevex.android.ui.spaces.booking;

import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.widget.Toast;

import com.meldevex.android.Strings;
import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventBus;
import com.meldevex.android.bus.EventType;

import org.json.JSONException;
import org.json.JSONObject;

final class PaymentResponseHandler extends Handler {
    final BookingPaymentActivity activity;

    PaymentResponseHandler(BookingPaymentActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void handleMessage(Message msg) {
        JSONObject resultsJsonObject = null;
        String html = "";

        // Only codes 1 and 2 are handled; any other what value is ignored.
        switch (msg.what) {
            case 1:
                html = (String) msg.obj;

                // A null obj is ignored and leaves the activity open with no toast.
                if (html != null && html.getClass() == String.class) {
                    try {
                        resultsJsonObject = new JSONObject(html);
                        // optString turns a JSON boolean into the text true or false, so both
                        // booleans and strings match below; a missing field gives an empty string
                        // and the generic error.
                        String error = resultsJsonObject.optString("error");

                        if (!TextUtils.isEmpty(error) && "true".equals(error)) {
                            String message = resultsJsonObject.optString("message");
                            // Print errors while making request
                            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
                        } else if (!TextUtils.isEmpty(error) && "false".equals(error)) {
                            Toast.makeText(activity,
                                           activity.getString(Strings.booking_request_sent),
                                           Toast.LENGTH_LONG).show();

                        } else {
                            Toast.makeText(activity,
                                           activity.getString(Strings.generic_error),
                                           Toast.LENGTH_LONG).show();
                        }

                        // We apparently made it this far, so let's send the event out
                        EventBus.getInstance().post(new BusEvent(EventType.BOOKING_REQUEST));
                        // Every reply that parses, an error included, posts the event and closes
                        // the page.
                        activity.finish();

                    } catch (JSONException e) {
                        // A body that isn't JSON is only logged: no toast, no event, and the
                        // activity stays open.
                        e.printStackTrace();
                    }
                }
                break;
            // Mirrors case 1 with the payment-cancelled message and no bus event.
            case 2:
                html = (String) msg.obj;
                if (html != null && html.getClass() == String.class) {
                    try {
                        resultsJsonObject = new JSONObject(html);
                        String error = resultsJsonObject.optString("error");

                        if (!TextUtils.isEmpty(error) && "true".equals(error)) {
                            String message = resultsJsonObject.optString("message");
                            // Print errors while making request
                            Toast.makeText(activity,
                                           message,
                                           Toast.LENGTH_LONG).show();
                        } else if (!TextUtils.isEmpty(error) && "false".equals(error)) {
                            Toast.makeText(activity,
                                    activity.getString(Strings.online_payment_canceled),
                                    Toast.LENGTH_LONG).show();
                        } else {
                            Toast.makeText(activity,
                                    activity.getString(Strings.generic_error),
                                    Toast.LENGTH_LONG).show();
                        }
                        activity.finish();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                break;
        }
    }
}
