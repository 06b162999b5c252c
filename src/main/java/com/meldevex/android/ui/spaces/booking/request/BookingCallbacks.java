package com.meldevex.android.ui.spaces.booking.request;

import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.meldevex.android.R;
import com.meldevex.android.Strings;
import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventBus;
import com.meldevex.android.bus.EventType;
import com.meldevex.android.model.CPBookingManager;
import com.meldevex.android.ui.spaces.booking.BookingPaymentActivity;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Receives the booking manager's results on the UI thread: what 3 is the answer to the booking
 * request, 4 says the payment library is ready, 5 that it could not be started.
 */
final class BookingCallbacks extends Handler {

	final FragmentActivity activity;
	final CPBookingManager bookingManager;
	final BookingDetailsCallbacks callbacks;

	BookingCallbacks(FragmentActivity activity, CPBookingManager bookingManager,
			BookingDetailsFragment fragment) {
		this.activity = activity;
		this.bookingManager = bookingManager;
		this.callbacks = fragment;
	}

	@Override
	public final void handleMessage(Message msg) {
		// Other what values are ignored.
		switch (msg.what) {
		case 3:
			onBookingAnswer((String) msg.obj);
			break;
		case 4:
			// Case 5 is the only path that passes null.
			callbacks.onPaypalReady(new com.d.a.a.a(activity));
			break;
		case 5:
			// Without the library the booking goes on with the proceed action and the web
			// checkout.
			Toast.makeText(activity, activity.getString(R.string.booking_paypal_unavailable),
					Toast.LENGTH_LONG).show();
			callbacks.onPaypalReady(null);
			break;
		}
	}

	/**
	 * The answer is {"error":"true"|"false","message":..}; a booking to be paid online also
	 * carries the checkout page ("uri") and its token ("ectoken"). Either way the screen closes.
	 */
	private void onBookingAnswer(String body) {
		// Kept for an empty body, a parse failure or an error without a message.
		String message = activity.getString(Strings.generic_error);
		if (!TextUtils.isEmpty(body)) {
			try {
				final JSONObject json = new JSONObject(body);
				// optString gives "" for a missing key, so only an explicit "false" counts as
				// success.
				if ("false".equals(json.optString("error"))) {
					final String uri = json.optString("uri");
					if (!TextUtils.isEmpty(uri)) {
						final Intent intent = new Intent(activity, BookingPaymentActivity.class);
						intent.putExtra("uri", uri);
						intent.putExtra("ectoken", json.optString("ectoken"));
						activity.startActivity(intent);
						// The payment screen takes over, so no toast is shown.
						message = null;
					} else {
						message = activity.getString(Strings.booking_request_sent);
						// Only a booking needing no online payment posts BOOKING_REQUEST here.
						EventBus.getInstance().post(new BusEvent(EventType.BOOKING_REQUEST));
					}
				} else if (!TextUtils.isEmpty(json.optString("message"))) {
					message = json.optString("message");
				}
			} catch (JSONException e) {
				// the generic message stays
			}
		}
		if (message != null) {
			Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
		}
		// Runs on every answer, including empty or unparsable ones.
		callbacks.onBookingDone();
	}
}
