package com.meldevex.android.ui.spaces.booking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListAdapter;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.meldevex.android.R;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ui.spaces.home.HomeActivity;

import java.time.LocalDate;
import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * A booking opened from Home's bookings tab: the driver's page of the lift's bookings
 * (/api/liftBookings) and the passenger's ticket (/api/ticket), with their contact:// links to
 * accept (/api/confirmBooking) or cancel with a reason (/api/cancelBooking).
 */
@RunWith(RobolectricTestRunner.class)
public class BookingDetailTest extends BookingTestBase {

	/** Opens the booking of the bookings tab whose row shows the text, and waits for its page. */
	static WebView openBooking(HomeActivity home, String text) {
		// The tab fills its list in the background, so waitFor keeps the app running until the
		// adapter has at least one row; it does not wait for a fixed count.
		final ListFragment tab = (ListFragment) home.getSupportFragmentManager().findFragmentByTag("select_lift_tab_bookings");
		waitFor("the bookings", new Condition() {
			public boolean holds() {
				return tab.getListAdapter() != null && tab.getListAdapter().getCount() > 0;
			}
		});
		ListAdapter adapter = tab.getListAdapter();
		View row = null;
		// Each row is built fresh with no recycled view, and matching is a substring test on the
		// printed list of its texts, so the first row whose shown texts contain the text wins.
		for (int i = 0; i < adapter.getCount() && row == null; i++) {
			View view = adapter.getView(i, null, tab.getListView());
			if (visibleTexts(view).toString().contains(text)) {
				row = view;
			}
		}
		// Clicking the row starts the detail activity; next() takes that started intent, launches
		// it and lets the app run.
		row.performClick();
		return pageOf(next(home, BookingDetailActivity.class));
	}

	/** The detail screen's web view, once its page has loaded. */
	static WebView pageOf(BookingDetailActivity detail) {
		final WebView page = (WebView) detail.findViewById(R.id.booking_web_view);
		waitFor("the booking's page", new Condition() {
			public boolean holds() {
				// The page counts as loaded once loadDataWithBaseURL has been called; a later
				// reload replaces this last value, which the accept test relies on.
				return shadowOf(page).getLastLoadDataWithBaseURL() != null;
			}
		});
		return page;
	}

	/** Follows the page's contact:// link of this kind, as the user's tap does, and picks the choice. */
	static void choose(WebView page, String action, String choice) {
		String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
		Matcher link = Pattern.compile("href=\"(contact://" + action + "\\?[^\"]*)\"").matcher(html);
		assertTrue(html, link.find());
		// The HTML escapes & as &amp;, so the URL is unescaped before the client gets it, as a tap
		// would deliver it.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, link.group(1).replace("&amp;", "&"));
		AlertDialog options = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		List<CharSequence> items = Arrays.asList(shadowOf(options).getItems());
		assertTrue(items.toString(), items.contains(choice));
		// The choice is clicked by its index among the dialog's items, so it must match an item's
		// text exactly.
		shadowOf(options).clickOnItem(items.indexOf(choice));
		settle();
	}

	/** Anna's booking on the date, as /api/myBookings lists it to her. */
	static JSONObject annasBooking(LocalDate date) throws Exception {
		// The list is grouped per date; the date is compared in LocalDate's yyyy-MM-dd form, and
		// only the first booking of that date is returned.
		JSONArray bookings = myBookings(USER, PASSWORD);
		for (int i = 0; i < bookings.length(); i++) {
			if (date.toString().equals(bookings.getJSONObject(i).getString("date"))) {
				return bookings.getJSONObject(i).getJSONArray("bookings").getJSONObject(0);
			}
		}
		// Null means anna has no booking on that date, which waitForTheCancel uses as the sign
		// that the cancel went through.
		return null;
	}

	@Test
	public void theDriverAcceptsABookingRequest() throws Exception {
		HomeActivity home = openBookingsTab("ben", "ben-secret");
		final WebView page = openBooking(home, "Vienna \u2013 Salzburg");
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Anna Berger, 1 seat, waiting for the driver"));

		choose(page, "answerBooking", home.getString(R.string.acceptBookingLabel));
		// Accepting sends the request and reloads the page, so the test polls the last loaded HTML
		// until the new state shows.
		waitFor("the confirmed booking", new Condition() {
			public boolean holds() {
				return shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Anna Berger, 1 seat, confirmed");
			}
		});

		// The server's own data must agree with the page, as seen from the passenger's side.
		assertEquals("confirmed", annasBooking(regularDate(0)).getString("information"));
	}

	@Test
	public void aRotatedTicketShowsAgain() {
		HomeActivity home = openBookingsTab(USER, PASSWORD);
		// The web view's context is the detail activity; recreate rebuilds it from saved state,
		// and pageOf then waits for the new web view's page.
		BookingDetailActivity detail = recreate((BookingDetailActivity) openBooking(home, "Vienna \u2013 Salzburg").getContext());
		assertTrue(shadowOf(pageOf(detail)).getLastLoadDataWithBaseURL().data.contains("Driver: Ben Keller"));
		// Exactly one fragment after recreation means the restored fragment was not added a second
		// time.
		assertEquals(1, detail.getSupportFragmentManager().getFragments().size());
	}

	@Test
	public void aCancelWithAReasonFreesTheSeat() throws Exception {
		LocalDate date = regularDate(0);
		// One free seat before the cancel and two after it show that anna's seat came back.
		assertEquals(1, freeSeats(REGULAR_LIFT, date, "07:15"));
		AlertDialog reasons = annasCancelReasons();
		// The second reason is checked and a free text is typed before the positive button sends
		// the cancel.
		RadioGroup group = (RadioGroup) reasons.findViewById(ResourceIds.reasonGroup);
		((RadioButton) group.getChildAt(1)).setChecked(true);
		((EditText) reasons.findViewById(ResourceIds.reasonInput)).setText("A colleague drives me");
		reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForTheCancel();

		assertEquals(2, freeSeats(REGULAR_LIFT, date, "07:15"));
	}

	@Test
	public void aCheckedReasonNeedsNoText() throws Exception {
		// The same flow with no text typed passes only if the cancel still reaches the server
		// within waitFor's time.
		AlertDialog reasons = annasCancelReasons();
		((RadioButton) ((RadioGroup) reasons.findViewById(ResourceIds.reasonGroup)).getChildAt(1)).setChecked(true);
		reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitForTheCancel();
	}

	/** The reasons dialog of anna's cancel of her ticket, after she confirmed that she cancels. */
	static AlertDialog annasCancelReasons() {
		final HomeActivity home = openBookingsTab(USER, PASSWORD);
		WebView page = openBooking(home, "Vienna \u2013 Salzburg");
		assertTrue(shadowOf(page).getLastLoadDataWithBaseURL().data.contains("Driver: Ben Keller"));

		choose(page, "cancelBooking", home.getString(R.string.cancelPassengerBookingLabel));
		// Choosing cancel first shows a confirmation; its positive button leads to the reasons
		// dialog, held by the fragment tagged booking_cancel_fragment.
		AlertDialog confirm = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		final BookingDetailActivity detail = (BookingDetailActivity) page.getContext();
		waitFor("the reasons", new Condition() {
			public boolean holds() {
				return detail.getSupportFragmentManager().findFragmentByTag("booking_cancel_fragment") != null;
			}
		});
		return (AlertDialog) ((DialogFragment) detail.getSupportFragmentManager()
				.findFragmentByTag("booking_cancel_fragment")).getDialog();
	}

	static void waitForTheCancel() {
		waitFor("the cancel", new Condition() {
			public boolean holds() {
				// holds() cannot throw checked exceptions, so a failed lookup ends the test as an
				// AssertionError.
				try {
					return annasBooking(regularDate(0)) == null;
				} catch (Exception e) {
					throw new AssertionError(e);
				}
			}
		});
	}
}
