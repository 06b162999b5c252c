/*
 * Exercises the user's own lifts on Home through the UI and checks the server directly. Each test
 * opens Home on a chosen lift tab with openTab and waits for the list's rows. It then either
 * inspects adapter items and visible texts or taps a row and follows the activity that starts. The
 * regular-lift test goes furthest: it switches off the first date by long press and dialog, reads
 * the lift back from the server, then relaunches and searches that date to show no lift is found.
 */
package com.meldevex.android.ui.spaces.home.lifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TabHost;
import android.widget.TextView;

import com.meldevex.android.AppTestBase;
import com.meldevex.android.R;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.api2.BaseRequest;
import com.meldevex.android.api2.ViewRepetitiveRequest;
import com.meldevex.android.model.SearchPreferences;
import com.meldevex.android.ui.LiftDetailActivity;
import com.meldevex.android.ui.LiftRepetitionsActivity;
import com.meldevex.android.ui.RepetitionItem;
import com.meldevex.android.ui.spaces.home.HomeActivity;
import com.meldevex.android.ui.spaces.search.SearchResultActivity;
import com.meldevex.android.ui.spaces.search.SearchTest;
import com.meldevex.android.util.HttpHelper;

import java.time.Duration;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.List;

import org.json.JSONArray;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The user's own lifts on Home's lift tabs (/lifts/mysinglelifts, /lifts/myrepetivelifts), a
 * lift's preview (/lifts/preview) and the dates of a regular lift (/lifts/viewrepetive,
 * /api/changeStatus, and a search that leaves a date switched off out), over the seed lifts and
 * bookings of the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class MyLiftsTest extends AppTestBase {



	/** Home, as the app opens it for a stored user, on the lift tab with this tag. */
	static HomeActivity openTab(String user, String password, String tag) {
		// Stores the credentials before launching, so the launch goes on to Home, which next then
		// returns.
		loggedInAs(user, password);
		HomeActivity home = next(launchApp(), HomeActivity.class);
		((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTabByTag(tag);
		// Lets the tab switch and the loading it starts run before the caller looks at the views.
		settle();
		return home;
	}

	/**
	 * Only the id picks the list: the single-lifts tab uses listView, the regular-lifts tab
	 * liftList.
	 */
	static ListView list(HomeActivity home, int id) {
		return (ListView) home.findViewById(id);
	}

	@Test
	public void theSingleLiftsTabListsTheLiftsWithTheirBookings() {
		HomeActivity home = openTab(USER, PASSWORD, "select_lift_tab_single");
		final ListView list = list(home, R.id.listView);
		// The list fills asynchronously; waiting for three rows guards the getItem and child
		// lookups below.
		waitForRows("the lifts", list, 3);

		// Row 1 is the Hamburg lift; row 0 is the Munich one, which the preview test opens.
		LiftItem paid = (LiftItem) list.getAdapter().getItem(1);
		assertEquals("l1b2e3r4", paid.hashId);
		assertEquals(1, paid.bookedSeats);
		assertEquals(1, paid.pendingCount);
		// visibleTexts flattens every row's texts, so these checks only show each text appears
		// somewhere, not in which row.
		List<String> texts = visibleTexts(list);
		// Berlin to Hamburg: 3 seats, 1 booked, 1 booking waiting for an answer
		assertTrue(texts.toString(), texts.contains("Hamburg") && texts.contains("2 free") && texts.contains("of 3 seats")
				&& texts.contains("1"));
		assertTrue(texts.toString(), texts.contains("Munich") && texts.contains("2 seats"));
		// An empty status text means no no-lifts message is shown beside a filled list.
		assertEquals("", ((TextView) home.findViewById(R.id.statusText)).getText().toString());
	}

	@Test
	public void anEmptySingleLiftsListSaysSo() {
		final HomeActivity home = openTab("carl", "carl-secret", "select_lift_tab_single");
		// With no lifts there are no rows to wait for, so the test waits for the status text to be
		// filled instead.
		waitFor("the status", new Condition() {
			public boolean holds() {
				return ((TextView) home.findViewById(R.id.statusText)).getText().length() > 0;
			}
		});

		assertEquals(home.getString(R.string.noLifts), ((TextView) home.findViewById(R.id.statusText)).getText().toString());
		assertEquals(0, list(home, R.id.listView).getAdapter().getCount());
	}

	@Test
	public void openingALiftShowsItsPreview() {
		HomeActivity home = openTab(USER, PASSWORD, "select_lift_tab_single");
		final ListView list = list(home, R.id.listView);
		waitForRows("the lifts", list, 3);

		// Berlin to Munich, without bookings
		list.performItemClick(list.getChildAt(0), 0, 0);
		// next returns the activity Home started on the click; its page loads afterwards, hence
		// the wait.
		LiftDetailActivity detail = next(home, LiftDetailActivity.class);
		final WebView page = (WebView) detail.findViewById(R.id.html_details_page);
		waitFor("the preview", new Condition() {
			public boolean holds() {
				// The preview is rendered from HTML data rather than a URL, so the shadow's last
				// loadDataWithBaseURL call shows the page has arrived.
				return shadowOf(page).getLastLoadDataWithBaseURL() != null;
			}
		});

		String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
		assertTrue(html, html.contains("Your offer: Berlin - Munich"));
		assertTrue(html, html.contains("No bookings yet."));
		// With the API's base URL as base, relative links in the preview resolve against the same
		// server.
		assertEquals(BaseRequest.getBaseUrl(), shadowOf(page).getLastLoadDataWithBaseURL().baseUrl);
	}

	@Test
	public void switchingOffADateOfARegularLift() throws Exception {
		HomeActivity home = openTab("ben", "ben-secret", "select_lift_tab_repetitive");
		final ListView lifts = list(home, R.id.liftList);
		waitForRows("the regular lifts", lifts, 1);
		List<String> texts = visibleTexts(lifts);
		assertTrue(texts.toString(), texts.contains("Vienna") && texts.contains("Salzburg")
				&& texts.contains("Mon, Tue, Wed, Thu, Fri, 07:15"));

		lifts.performItemClick(lifts.getChildAt(0), 0, 0);
		final LiftRepetitionsActivity dates = next(home, LiftRepetitionsActivity.class);
		final ListView list = (ListView) dates.findViewById(R.id.lift_repetitions_list);
		waitFor("the dates", new Condition() {
			public boolean holds() {
				// A count above zero is not enough; item 0 must also be non-null before it is cast
				// below.
				return list.getAdapter().getCount() > 0 && list.getAdapter().getItem(0) != null;
			}
		});
		RepetitionItem first = (RepetitionItem) list.getAdapter().getItem(0);
		assertTrue(first.available);
		int count = list.getAdapter().getCount();

		// Calls the long-click listener directly for row 0, which opens the switch-off dialog
		// checked next.
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(0), 0, 0);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(dates.getString(R.string.lift_repetition_switch_off), shadowOf(dialog).getMessage().toString());
		// Confirming sends the change and reloads the list, hence the second wait.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		waitFor("the dates again", new Condition() {
			public boolean holds() {
				return list.getAdapter().getCount() > 0 && list.getAdapter().getItem(0) != null;
			}
		});

		// switched off in the list and on the server, the other dates as they were
		assertFalse(((RepetitionItem) list.getAdapter().getItem(0)).available);
		assertTrue(((RepetitionItem) list.getAdapter().getItem(1)).available);
		// Same count: switching off marks the date unavailable instead of removing it.
		assertEquals(count, list.getAdapter().getCount());
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("The lift is switched off on "));
		// Reads the lift's dates from the server with the user's credentials, so the check does
		// not rest on the app's own list.
		JSONArray onServer = new JSONArray(HttpHelper.fetchBodyWithAuth(null, new ViewRepetitiveRequest("v3s4a5l6").getUrl(), "ben", "ben-secret"));
		// exception true marks a switched-off date; the second date keeps false, so only one date
		// changed.
		assertTrue(onServer.getJSONObject(0).getJSONObject("Lift").getBoolean("exception"));
		assertFalse(onServer.getJSONObject(1).getJSONObject("Lift").getBoolean("exception"));

		// a search for the date switched off, set as the search form's date dialog sets it, finds no lift
		LocalDate off = LocalDate.parse(onServer.getJSONObject(0).getJSONObject("Lift").getString("date"));
		// Sets the search form's route to the regular lift's cities through the search test's
		// helper.
		SearchTest.route("Vienna", 201, "Salzburg", 202, 2, "Austria");
		SearchPreferences search = new SearchPreferences(dates);
		search.setDateActive(true);
		// Noon in the system zone keeps the instant mid-day, so turning the millis back into a
		// local date gives the same date.
		search.setDateTimeStamp(off.atTime(12, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli());
		// A tolerance of 0 limits the search to that one date, so any result could only come from
		// the switched-off date.
		search.setDateTolerance(0);
		HomeActivity again = next(launchApp(), HomeActivity.class);
		click(again, ResourceIds.searchButton);
		SearchResultActivity results = next(again, SearchResultActivity.class);
		// The no-results text in the status view shows the switched-off date was left out.
		assertEquals(results.getString(R.string.no_alerts),
				((TextView) results.findViewById(R.id.search_status_text)).getText().toString());
	}
}
