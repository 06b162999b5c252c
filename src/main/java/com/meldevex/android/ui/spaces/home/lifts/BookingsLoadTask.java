/*
 * Loads the bookings off the UI thread with a GET authenticated by the stored login and password,
 * then parses the body into a BookingList. A status other than 200, or a missing body, yields
 * null, which showBookings shows as the error text.
 */
package com.meldevex.android.ui.spaces.home.lifts;

import android.os.AsyncTask;

import com.meldevex.android.api2.MyBookingsRequest;
import com.meldevex.android.booking.details.BookingList;
import com.meldevex.android.booking.details.BookingListParser;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.util.ApiResponse;
import com.meldevex.android.util.HttpHelper;

/**
 * Fetches /api/myBookings with the stored login and hands the parsed list to the fragment; null
 * when the call or the parse failed.
 */
final class BookingsLoadTask extends AsyncTask<Void, Void, BookingList> {

	final BookingsFragment fragment;

	BookingsLoadTask(BookingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	protected final BookingList doInBackground(Void... params) {
		final String userLogin = CPSettings.getPreference("user_login");
		final String userPassword = CPSettings.getPreference("user_password");
		final ApiResponse response = HttpHelper.getRequest(null, new MyBookingsRequest().getUrl(),
				userLogin, userPassword);
		if (response.getStatusCode() != 200 || response.getBody() == null) {
			return null;
		}
		return BookingListParser.parse(response.getBody());
	}

	@Override
	protected final void onPostExecute(BookingList bookings) {
		// A fragment detached while the request ran gets no result; it loads again when its view
		// is created.
		if (fragment.getActivity() != null) {
			fragment.showBookings(bookings);
		}
	}
}
