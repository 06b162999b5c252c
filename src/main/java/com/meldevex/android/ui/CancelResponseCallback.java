/*
 * Handles the server reply to a cancel request from BookingCancelHandler. An empty body or a
 * failure only runs afterRequest. Otherwise the JSON is searched for reasons, and the result is an
 * error toast, a LIFT_CHANGED bus event, or a BookingActionDialog listing the reasons for the user
 * to confirm. afterRequest runs on the UI thread on every path, through the early return or the
 * finally block.
 */
package com.meldevex.android.ui;

import android.text.TextUtils;

import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventBus;
import com.meldevex.android.bus.EventType;
import com.meldevex.android.ui.spaces.booking.ActionType;
import com.meldevex.android.ui.spaces.booking.BookingActionDialog;
import com.meldevex.android.util.ApiResponse;
import com.google.common.collect.Maps;
import com.google.common.collect.Iterables;
import com.google.common.util.concurrent.FutureCallback;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

final class CancelResponseCallback implements FutureCallback {
	final BookingCancelHandler owner;
	/**
	 * repetitive chooses between the single and repetitive event type and dialog action; liftId
	 * goes into the dialog so that a confirmed delete targets the same lift.
	 */
	final boolean repetitive;
	final String liftId;

	CancelResponseCallback(BookingCancelHandler bookingcancelhandler, boolean flag, String s) {
		owner = bookingcancelhandler;
		repetitive = flag;
		liftId = s;
	}

	@Override
	public final void onSuccess(Object obj) {
		String s = ((ApiResponse) obj).getBody();
		if (TextUtils.isEmpty(s)) {
			owner.activity.runOnUiThread(owner.afterRequest);
			return;
		}
		try {
			JSONObject jsonobject = new JSONObject(s);
			JSONArray jsonarray = jsonobject.optJSONArray("reasons"); // reasons as an array of strings
			JSONObject jsonobject1 = jsonobject.optJSONObject("reasons"); // reasons as a map of integer keys to strings
			boolean errorPresent = jsonobject.optBoolean("error", false);
			Map reasonsMap = Maps.newHashMap();
			// An array keeps each non-empty entry under its position, so ["a","","b"] becomes
			// {0:a, 2:b}. An object keeps only entries whose keys parse as integers, so
			// {"1":"x","k":"y"} becomes {1:x}. Any other form leaves the map empty.
			if (jsonarray != null) {
				for (int i = 0; i < jsonarray.length(); i++) {
					String s2 = jsonarray.optString(i);
					if (!TextUtils.isEmpty(s2)) {
						reasonsMap.put(Integer.valueOf(i), s2);
					}
				}
			} else if (jsonobject1 != null) {
				for (Iterator iterator = jsonobject1.keys(); iterator.hasNext();) {
					String key = (String) iterator.next();
					String value = jsonobject1.optString(key);
					if (!TextUtils.isEmpty(value)) {
						try {
							Integer keyInt = new Integer(key);
							reasonsMap.put(keyInt, value);
						} catch (NumberFormatException numberformatexception) {
						}
					}
				}
			}
			// A reasons key that yields no usable entries, such as an empty array, still counts as
			// present. In that case neither the toast nor the event is sent, and if a
			// FragmentManager exists the dialog opens with an empty reasons list.
			boolean hasResultsNode = false;
			if (reasonsMap.isEmpty()) {
				hasResultsNode = jsonobject.has("reasons");
			}
			if (reasonsMap.isEmpty() && !hasResultsNode) { // no reasons key and no reasons
				if (errorPresent) { // error without reasons
					owner.activity.runOnUiThread(new ErrorToastRunnable(this, jsonobject));
				} else { // no reasons and no error: notify that the lift changed
					if (!repetitive) {
						EventBus.getInstance().post(
								new BusEvent(EventType.LIFT_CHANGED_SINGLE));
					} else {
						EventBus.getInstance().post(
								new BusEvent(EventType.LIFT_CHANGED_REPETITIVE));
					}
				}
			} else if (owner.fragmentManager != null) {
				Collection collection = new ArrayList();
				for (Iterator keyIterator = reasonsMap.keySet().iterator(); keyIterator.hasNext();) {
					collection.add(reasonsMap.get((Integer) keyIterator.next()));
				}

				String[] reasonsStrings = (String[]) Iterables.toArray(collection, String.class);
				ActionType actiontype;
				if (!repetitive) {
					actiontype = ActionType.enActionType_DeleteSingleLift;
				} else {
					actiontype = ActionType.enActionType_DeleteRepetitiveLift;
				}
				BookingActionDialog bookingdialog = BookingActionDialog.newDeleteInstance(
						reasonsStrings, liftId, actiontype, owner);
				bookingdialog.show(owner.fragmentManager, "booking_cancel_fragment");
			}
		} catch (JSONException jsonexception) {
			jsonexception.printStackTrace();
		}
		finally {
			owner.activity.runOnUiThread(owner.afterRequest);
		}
		return;
	}

	@Override
	public final void onFailure(Throwable throwable) {
		owner.activity.runOnUiThread(owner.afterRequest);
	}
}
