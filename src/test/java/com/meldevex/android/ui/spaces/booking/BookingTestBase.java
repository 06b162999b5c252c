package com.meldevex.android.ui.spaces.booking;

import static org.junit.Assert.assertNotNull;

import android.widget.TabHost;

import com.meldevex.android.AppTestBase;
import com.meldevex.android.api2.BaseRequest;
import com.meldevex.android.ui.spaces.home.HomeActivity;
import com.meldevex.android.util.HttpHelper;

import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Shared by the booking tests: the seed's regular lift of ben (Vienna to Salzburg, Monday to
 * Friday at 07:15, cash, 2 seats), on which anna booked 1 seat for its first date after today;
 * ways to wait for the app's own threads, and to ask the server replacement what it holds.
 */
public abstract class BookingTestBase extends AppTestBase {

	public static final String REGULAR_LIFT = "v3s4a5l6";

	/** Anna's seeded booking on the regular lift's first date after today. */
	public static final String ANNAS_BOOKING = "k9a0b1c2";

	/** The n-th date after today (n = 0 the first) that the regular lift runs on. */
	public static LocalDate regularDate(int n) {
		LocalDate date = LocalDate.now();
		// i starts at -1, so the first weekday after today is n = 0. Today never counts, even on a
		// weekday. If today is Friday, n = 0 gives Monday and n = 1 gives Tuesday.
		for (int i = -1; i < n;) {
			date = date.plusDays(1);
			if (date.getDayOfWeek() != DayOfWeek.SATURDAY && date.getDayOfWeek() != DayOfWeek.SUNDAY) {
				i++;
			}
		}
		return date;
	}

	/** The timestamp (seconds) the app carries for a lift's date and time. */
	public static String seconds(LocalDate date, String time) {
		// Epoch seconds of the local date and time in the JVM's default zone. The same date at
		// "07:15" always gives the same value in one run.
		return String.valueOf(date.atTime(LocalTime.parse(time)).atZone(ZoneId.systemDefault()).toEpochSecond());
	}

	/** What the server answers the user for the path. */
	public static String get(String user, String password, String path) {
		String body = HttpHelper.getRequest(null, BaseRequest.getBaseUrl() + path, user, password).getBody();
		// Fails with the path when there is no body.
		assertNotNull(path, body);
		return body;
	}

	/** The free seats the server offers another user (dora) on the lift on the date. */
	public static int freeSeats(String lift, LocalDate date, String time) throws Exception {
		return new JSONObject(get("dora", "dora-secret", "/api/startBooking/" + lift + "/" + seconds(date, time))).getInt("seats");
	}

	/** The user's bookings as /api/myBookings lists them. */
	public static JSONArray myBookings(String user, String password) throws Exception {
		return new JSONArray(get(user, password, "/api/myBookings"));
	}

	/** Home, as the app opens it for a stored user, on the bookings tab. */
	public static HomeActivity openBookingsTab(String user, String password) {
		// The user is stored before the launch, so the app goes straight to Home.
		loggedInAs(user, password);
		HomeActivity home = next(launchApp(), HomeActivity.class);
		((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTabByTag("select_lift_tab_bookings");
		// Lets the tab's fragment attach before openBooking looks it up by the same tag.
		settle();
		return home;
	}
}
