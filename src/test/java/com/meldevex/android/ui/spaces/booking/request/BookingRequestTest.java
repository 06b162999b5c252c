/*
 * Tests the booking screen against the stub server's seeded lifts, after loggedInAs has stored the
 * user. openBooking builds the intent that the book action would build. shown waits until a given
 * list fragment sits in contentLayout with its adapter set, and rows, texts and pressAction work
 * through that adapter. After the screen closes, each test checks the server's state with
 * BookingTestBase's get, freeSeats and myBookings, so seats and names are verified as well as the
 * toast.
 */
package com.meldevex.android.ui.spaces.booking.request;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.meldevex.android.R;
import com.meldevex.android.ResIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.Strings;
import com.meldevex.android.controls.list.ListAction;
import com.meldevex.android.ui.spaces.booking.BookingPaymentActivity;
import com.meldevex.android.ui.spaces.booking.BookingTestBase;
import com.meldevex.android.ui.spaces.home.HomeActivity;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Booking a seat (/api/startBooking, /api/book), with conflicting bookings cancelled first
 * (/api/cancelBooking) and with the online payment (/api/confirmOnlinePayment), from the booking
 * screen as the lift's book action opens it.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingRequestTest extends BookingTestBase {

	/**
	 * The app, started for the stored user, then the booking screen for the lift on the date, with
	 * the intent the lift's book action builds.
	 */
	static BookingRequestActivity openBooking(String lift, LocalDate date, String time) {
		HomeActivity home = next(launchApp(), HomeActivity.class);
		Intent intent = new Intent(home, BookingRequestActivity.class);
		// The extra carries the lift, its departure in seconds, 0 and null, just as the lift's
		// book action passes them.
		intent.putExtra("BookingRequestActivity.EXTRA_PARAMETERS",
				new BookingRequestActivity.API.Parameters(lift, seconds(date, time), 0, null));
		home.startActivity(intent);
		return next(home, BookingRequestActivity.class);
	}

	static Fragment content(BookingRequestActivity activity) {
		return activity.getSupportFragmentManager().findFragmentById(R.id.contentLayout);
	}

	/** Waits until the fragment shows its list. */
	static <T extends Fragment> T shown(final BookingRequestActivity activity, final Class<T> type) {
		waitFor(type.getSimpleName(), new Condition() {
			public boolean holds() {
				Fragment fragment = content(activity);
				// A fragment only counts once its view exists and its adapter is set; the cast
				// requires type to be a ListFragment subclass.
				return type.isInstance(fragment) && fragment.getView() != null
						&& ((android.support.v4.app.ListFragment) fragment).getListAdapter() != null;
			}
		});
		return type.cast(content(activity));
	}

	/** The view of each entry of the list, in order. */
	static List<View> rows(Fragment fragment) {
		ListView list = ((android.support.v4.app.ListFragment) fragment).getListView();
		ListAdapter adapter = list.getAdapter();
		List<View> rows = new ArrayList<View>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Passing null as the convertView asks the adapter for a new view, so every row is
			// built whether or not it is on screen.
			rows.add(adapter.getView(i, null, list));
		}
		return rows;
	}

	static List<String> texts(Fragment fragment) {
		List<String> texts = new ArrayList<String>();
		for (View row : rows(fragment)) {
			texts.addAll(visibleTexts(row));
		}
		return texts;
	}

	/** Presses the button of the list's action (proceed, continue). */
	static void pressAction(Fragment fragment) {
		ListAdapter adapter = ((android.support.v4.app.ListFragment) fragment).getListAdapter();
		List<View> rows = rows(fragment);
		for (int i = 0; i < adapter.getCount(); i++) {
			// Items and rows come from the same adapter, so index i in both refers to the same
			// entry; the first ListAction found is pressed.
			if (adapter.getItem(i) instanceof ListAction) {
				rows.get(i).findViewById(android.R.id.button1).performClick();
				settle();
				return;
			}
		}
		throw new AssertionError("no action in " + texts(fragment));
	}

	/** Adds a seat and types the passenger's name into its field. */
	static void addPassenger(BookingDetailsFragment details, String name) {
		details.bookerWidget.findViewById(R.id.bookerPlus).performClick();
		// The plus appends an entry, so the last child is the one just added.
		LinearLayout entries = (LinearLayout) details.bookerWidget.findViewById(R.id.bookerEntries);
		((EditText) entries.getChildAt(entries.getChildCount() - 1)).setText(name);
	}

	static void waitUntilFinished(final android.app.Activity activity) {
		waitFor("the screen to close", new Condition() {
			public boolean holds() {
				return activity.isFinishing();
			}
		});
	}

	/** The record of /api/myBookings for the lift on the date, or null. */
	static JSONObject record(JSONArray bookings, String lift, LocalDate date) throws Exception {
		for (int i = 0; i < bookings.length(); i++) {
			JSONObject record = bookings.getJSONObject(i);
			// LocalDate.toString gives yyyy-MM-dd, which must equal the record's date string.
			if (lift.equals(record.getJSONObject("Lift").getString("hash_id")) && date.toString().equals(record.getString("date"))) {
				return record;
			}
		}
		return null;
	}

	@Test
	public void bookingTwoSeatsWithTwoNamesTakesTheSeats() throws Exception {
		loggedInAs(USER, PASSWORD);
		// regularDate(1) is the second weekday after today, clear of the seeded booking on
		// regularDate(0), so no conflict list appears.
		LocalDate date = regularDate(1);
		BookingRequestActivity activity = openBooking(REGULAR_LIFT, date, "07:15");
		BookingDetailsFragment details = shown(activity, BookingDetailsFragment.class);
		List<String> texts = texts(details);
		assertTrue(texts.toString(), texts.contains("Vienna") && texts.contains("Salzburg") && texts.contains("10 \u20ac"));
		assertTrue(texts.toString(), texts.contains("Anna Berger") && texts.contains("1 seat"));

		addPassenger(details, "Tom Berger");
		assertTrue(texts(details).toString(), texts(details).contains("20 \u20ac") && texts(details).contains("2 seats"));
		pressAction(details);
		waitUntilFinished(activity);

		assertEquals(activity.getString(Strings.booking_request_sent), ShadowToast.getTextOfLatestToast());
		// Both of the lift's 2 seats are now taken, so none are left for another user.
		assertEquals(0, freeSeats(REGULAR_LIFT, date, "07:15"));
		JSONObject booking = record(myBookings(USER, PASSWORD), REGULAR_LIFT, date).getJSONArray("bookings").getJSONObject(0);
		assertEquals("[\"Anna Berger\",\"Tom Berger\"]", booking.getJSONArray("names").toString());
		assertEquals("waiting for the driver", booking.getString("information"));
	}

	@Test
	public void aConflictingBookingIsCancelledWithAReasonFirst() throws Exception {
		loggedInAs(USER, PASSWORD);
		// regularDate(0) is the day of the seeded booking, so the conflict list opens first.
		LocalDate date = regularDate(0);
		BookingRequestActivity activity = openBooking(REGULAR_LIFT, date, "07:15");
		BookingListFragment list = shown(activity, BookingListFragment.class);
		assertTrue(texts(list).toString(), texts(list).contains(activity.getString(R.string.booking_conflicts_header))
				&& texts(list).contains("Vienna \u2192 Salzburg") && texts(list).contains("Ben Keller"));

		// cancel the booking on that day: confirm, then pick a reason and say why
		View conflict = null;
		// The loop keeps the last row that has a cancel button.
		for (View row : rows(list)) {
			if (row.findViewById(R.id.bookingConflictCancel) != null) {
				conflict = row;
			}
		}
		assertNotNull(conflict);
		conflict.findViewById(R.id.bookingConflictCancel).performClick();
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(activity.getString(ResIds.BOOKING_CONFIRM_QUESTION), shadowOf(confirm).getMessage().toString());
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// A final copy lets the anonymous conditions reach the activity.
		final BookingRequestActivity host = activity;
		waitFor("the reasons", new Condition() {
			public boolean holds() {
				return host.getSupportFragmentManager().findFragmentByTag("booking_cancel_fragment") != null;
			}
		});
		AlertDialog reasons = (AlertDialog) ((DialogFragment) activity.getSupportFragmentManager()
				.findFragmentByTag("booking_cancel_fragment")).getDialog();
		RadioGroup group = (RadioGroup) reasons.findViewById(ResourceIds.reasonGroup);
		assertEquals("My plans have changed", ((RadioButton) group.getChildAt(0)).getText().toString());
		((RadioButton) group.getChildAt(0)).setChecked(true);
		((EditText) reasons.findViewById(ResourceIds.reasonInput)).setText("I go another day");
		reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor("the cancelled booking", new Condition() {
			public boolean holds() {
				Fragment fragment = content(host);
				return fragment instanceof BookingListFragment
						&& texts(fragment).contains(host.getString(R.string.booking_conflict_cancelled));
			}
		});

		// then book the seat
		pressAction(content(activity));
		BookingDetailsFragment details = shown(activity, BookingDetailsFragment.class);
		pressAction(details);
		waitUntilFinished(activity);

		assertEquals(activity.getString(Strings.booking_request_sent), ShadowToast.getTextOfLatestToast());
		JSONObject record = record(myBookings(USER, PASSWORD), REGULAR_LIFT, date);
		// The remaining booking on that date is a new one, not the seeded one.
		assertFalse(ANNAS_BOOKING.equals(record.getJSONObject("Booking").getString("hash_id")));
		assertEquals(1, record.getJSONArray("bookings").length());
		// With 2 seats, the old booking cancelled and 1 seat booked, exactly 1 seat is left.
		assertEquals(1, freeSeats(REGULAR_LIFT, date, "07:15"));
	}

	@Test
	public void aSeatWithoutThePassengersNameIsRefused() throws Exception {
		loggedInAs(USER, PASSWORD);
		LocalDate date = regularDate(1);
		BookingRequestActivity activity = openBooking(REGULAR_LIFT, date, "07:15");
		BookingDetailsFragment details = shown(activity, BookingDetailsFragment.class);

		// An entry with an empty name must block the request.
		addPassenger(details, "");
		pressAction(details);

		assertEquals(activity.getString(ResIds.BOOKING_EMAILS_MISSING), ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// All 2 seats are still free, so nothing was booked.
		assertEquals(2, freeSeats(REGULAR_LIFT, date, "07:15"));
	}

	@Test
	public void withoutThePaymentLibraryTheSeatIsPaidOnThePaymentPage() throws Exception {
		loggedInAs("dora", "dora-secret");
		// anna's lift from Berlin to Hamburg, paid online
		LocalDate date = LocalDate.now().plusDays(2);
		final BookingRequestActivity activity = openBooking("l1b2e3r4", date, "08:30");
		// The toast saying the payment library is unavailable must come before the details are
		// checked.
		waitFor("the payment library's answer", new Condition() {
			public boolean holds() {
				return activity.getString(R.string.booking_paypal_unavailable).equals(ShadowToast.getTextOfLatestToast());
			}
		});
		BookingDetailsFragment details = shown(activity, BookingDetailsFragment.class);
		assertTrue(texts(details).toString(), texts(details).contains(activity.getString(ResIds.SPACE_PP)));

		pressAction(details);
		waitUntilFinished(activity);
		final BookingPaymentActivity payment = next(activity, BookingPaymentActivity.class);
		WebView page = (WebView) payment.findViewById(ResourceIds.paymentWebView);
		String checkout = shadowOf(page).getLastLoadedUrl();
		// The payment page opened must be the server's checkout page.
		assertTrue(checkout, checkout.startsWith(com.meldevex.android.api2.BaseRequest.getBaseUrl() + "/payment/checkout"));

		// the payment page leads on to the confirm URL, which the app catches
		String html = get("dora", "dora-secret", checkout.substring(com.meldevex.android.api2.BaseRequest.getBaseUrl().length()));
		// The first href containing confirmOnlinePayment is taken from the page.
		Matcher pay = Pattern.compile("href=\"([^\"]*confirmOnlinePayment[^\"]*)\"").matcher(html);
		assertTrue(html, pay.find());
		WebViewClient client = shadowOf(page).getWebViewClient();
		// Calling onPageStarted with that URL does what the WebView would do on navigating there,
		// so the app's client can catch it.
		client.onPageStarted(page, pay.group(1), null);
		waitUntilFinished(payment);

		assertEquals(payment.getString(Strings.booking_request_sent), ShadowToast.getTextOfLatestToast());
		JSONObject booking = record(myBookings("dora", "dora-secret"), "l1b2e3r4", date).getJSONArray("bookings").getJSONObject(0);
		assertEquals("waiting for the driver", booking.getString("information"));
		// After dora's paid booking, the server offers carl no seats on that departure.
		assertEquals(0, new JSONObject(get("carl", "carl-secret", "/api/startBooking/l1b2e3r4/" + seconds(date, "08:30"))).getInt("seats"));
	}
}
