/*
 * Handles the server reply to a booking cancellation request. A reply carrying a reasons field
 * opens a BookingActionDialog listing them, a reply without reasons and with error true shows its
 * message as a toast on the UI thread, and any other reply posts BOOKING_CANCELED on the event
 * bus, which makes BookingDetailFragment reload. onFinished runs on the UI thread after each of
 * these outcomes, as well as after a failed future, an empty body or a body that isn't valid JSON.
 */
package com.meldevex.android.ui.spaces.booking;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;

import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventBus;
import com.meldevex.android.bus.EventType;
import com.meldevex.android.util.ApiResponse;
import com.google.common.collect.Iterables;
import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CancelBookingCallback implements com.google.common.util.concurrent.FutureCallback {
    final BookingActionHelper dispatcher;
    final FragmentManager fragmentManager;
    final String bookingId;
    final Activity activity;
    final Runnable onFinished;

    CancelBookingCallback(BookingActionHelper dispatcher, FragmentManager fragmentManager,
                          String bookingId, Activity activity, Runnable onFinished) {
        this.dispatcher = dispatcher;
        this.fragmentManager = fragmentManager;
        this.bookingId = bookingId;
        this.activity = activity;
        this.onFinished = onFinished;
    }

    @Override
    public final void onSuccess(Object response) {
        // The raw FutureCallback type makes this an unchecked cast; the future is expected to
        // yield an ApiResponse.
        ApiResponse apiResponse = (ApiResponse)response;

        String resultJson = apiResponse.getBody();
        // An empty or null body skips the parsing, and onFinished is still run on that path.
        if (!TextUtils.isEmpty(resultJson)) {
            try {
                JSONObject resultJSONObject = new JSONObject(resultJson);
                // reasons may be a JSON array, indexed by position, or an object whose keys are
                // numeric ids; at most one of these two lookups returns non-null.
                JSONArray reasonArray = resultJSONObject.optJSONArray("reasons");
                JSONObject reasonObjects = resultJSONObject.optJSONObject("reasons");
                boolean isError = resultJSONObject.optBoolean("error", false);
                Map<Integer, String> reasonMap = Maps.newHashMap();
                if (reasonArray != null) {
                    int arrayLength = reasonArray.length();
                    for(int i = 0; i < arrayLength; ++i) {
                        String reasonLabel = reasonArray.optString(i);
                        if (!TextUtils.isEmpty(reasonLabel)) {
                            // Empty labels are dropped but keep their index, so ["a","","c"] gives
                            // {0:a, 2:c}.
                            reasonMap.put(i, reasonLabel);
                        }
                    }
                } else if (reasonObjects != null) {
                    Iterator<String> iterator = reasonObjects.keys();
                    while(iterator.hasNext()) {
                        String reasonKey = iterator.next();
                        String reasonLabel = reasonObjects.optString(reasonKey);
                        if (!TextUtils.isEmpty(reasonLabel)) {
                            Integer id = null;
                            try {
                                id = new Integer(reasonKey);
                            } catch (NumberFormatException nfe) {
                                // Ignore this entry, we can't correctly index it so it won't help us anyway
                                continue;
                            }
                            reasonMap.put(id, reasonLabel);
                        }
                    }
                }
                boolean allowCancelFlag = false;
                if (reasonMap.isEmpty()) {
                    // A reasons field that yields no usable label, such as [] or a plain string,
                    // still counts as asking for the dialog, which then opens with an empty list.
                    allowCancelFlag = resultJSONObject.has("reasons");
                }
                // Only a reply with no reasons field enters here; an error flag then shows the
                // message, and anything else counts as a completed cancellation.
                if (reasonMap.isEmpty() && !allowCancelFlag) {
                    if (isError) {
                        // Need to display a message to the user and the cancellation wasn't actually successful
                        activity.runOnUiThread(new ToastRunnable(this, resultJSONObject));
                    } else {
                        // Need to notify the application it's been cancelled
                        EventBus.getInstance().post(new BusEvent(EventType.BOOKING_CANCELED));
                    }
                } else if (fragmentManager != null ) {
                    // Need to display the dialog box

                    ArrayList<String> reasonValues = new ArrayList<String>();
                    for(Integer key : reasonMap.keySet()) {
                        reasonValues.add(reasonMap.get(key));
                    }
                    String[] reasonValuesStringArray = Iterables.toArray(reasonValues, String.class);
                    // The dialog gets the labels, the booking id and the cancel action type; with
                    // a null FragmentManager the reasons are dropped and only onFinished runs.
                    DialogFragment f = BookingActionDialog.newInstance(reasonValuesStringArray, bookingId, (ActionType.enActionType_CancelBooking));
                    f.show(fragmentManager, "booking_cancel_fragment");
                }
            } catch (JSONException jse) {
                jse.printStackTrace();
            } finally {
                // Sitting in finally, onFinished runs even when parsing throws JSONException.
                activity.runOnUiThread(onFinished);
            }
        } else {
            activity.runOnUiThread(onFinished);
        }
    }

    @Override
    public final void onFailure(Throwable thrown) {
        // A failed request shows nothing to the user; it only runs onFinished on the UI thread.
        activity.runOnUiThread(onFinished);
    }

}
