/*
 * Tests lift search from Home's form with no user logged in: route writes the chosen cities into
 * SearchPreferences, openHome skips the welcome screen and searchFromForm taps search and takes
 * the result screen. The checks read SearchResultActivity's adapter directly and the texts its
 * list shows. route, location and searchFromForm are public statics so other search tests reuse
 * them.
 */
package com.meldevex.android.ui.spaces.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.widget.ListView;
import android.widget.TextView;

import com.meldevex.android.AppTestBase;
import com.meldevex.android.R;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ResourceIds2;
import com.meldevex.android.model.SearchLocation;
import com.meldevex.android.model.SearchPreferences;
import com.meldevex.android.ui.spaces.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Search for lifts from Home's search form (GET /searches/search_advanced), over the seed lifts of
 * the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchTest extends AppTestBase {

	/** Stores the route as the city picker does. */
	public static void route(String from, int fromId, String to, int toId, int countryId, String country) {
		// The route is written as the city picker would, so it must be stored before Home opens
		// for the form to show it.
		SearchPreferences prefs = new SearchPreferences(RuntimeEnvironment.getApplication());
		prefs.saveFromLocation(location(fromId, from, countryId, country));
		prefs.saveToLocation(location(toId, to, countryId, country));
	}

	public static SearchLocation location(int cityId, String city, int countryId, String country) {
		SearchLocation location = new SearchLocation();
		location.cityId = cityId;
		location.cityName = city;
		location.countryId = countryId;
		location.countryName = country;
		return location;
	}

	/** Skips the welcome screen to Home, whose first tab is the search form. */
	public static HomeActivity openHome() {
		// With nobody logged in the app starts on the welcome screen, whose skip button leads to
		// Home.
		Activity start = launchApp();
		click(start, ResourceIds.welcomeSkipButton);
		return next(start, HomeActivity.class);
	}

	public static SearchResultActivity searchFromForm() {
		HomeActivity home = openHome();
		click(home, ResourceIds.searchButton);
		return next(home, SearchResultActivity.class);
	}

	/** The hash ids of the rows listed so far. */
	static List<String> rows(SearchResultActivity results) {
		List<String> hashIds = new ArrayList<String>();
		// Items that are not results, such as the loading row at the end, come back null and are
		// skipped.
		for (int i = 0; i < results.adapter.getCount(); i++) {
			SearchResultItem item = (SearchResultItem) results.adapter.getItem(i);
			if (item != null) {
				hashIds.add(item.hashId);
			}
		}
		return hashIds;
	}

	@Test
	public void searchListsTheMatchingLiftsOnly() {
		route("Berlin", 101, "Hamburg", 102, 1, "Germany");

		SearchResultActivity results = searchFromForm();

		// Berlin to Hamburg; not Berlin to Munich, nor the request from Hamburg to Berlin
		assertEquals(1, rows(results).size());
		// The only match is Berlin to Hamburg; the other route and the reverse request are not
		// listed.
		assertEquals("l1b2e3r4", rows(results).get(0));
		ListView list = (ListView) results.findViewById(R.id.search_results_list);
		List<String> texts = visibleTexts(list);
		assertTrue(texts.toString(), texts.contains("Berlin") && texts.contains("Hamburg"));
		assertTrue(texts.toString(), texts.contains("19 \u20ac"));
		// An empty status text means the search found rows.
		assertEquals("", ((TextView) results.findViewById(R.id.search_status_text)).getText().toString());
	}

	@Test
	public void aSearchWithoutMatchesSaysSo() {
		// No seed lift goes to Cologne, so the list is empty and the status says so.
		route("Berlin", 101, "Cologne", 104, 1, "Germany");

		SearchResultActivity results = searchFromForm();

		assertTrue(rows(results).isEmpty());
		assertEquals(results.getString(R.string.no_alerts),
				((TextView) results.findViewById(R.id.search_status_text)).getText().toString());
	}

	@Test
	public void theNextPageLoadsAtTheEndOfTheList() {
		// the regular lift runs every working day: more rows than one page holds
		route("Vienna", 201, "Salzburg", 202, 2, "Austria");
		SearchResultActivity results = searchFromForm();
		assertEquals(30, rows(results).size());
		// Thirty results plus one extra entry, the loading row that gives no SearchResultItem.
		assertEquals(31, results.adapter.getCount());

		ListView list = (ListView) results.findViewById(R.id.search_results_list);
		// Building the view for the last position starts loading the next page.
		results.adapter.getView(results.adapter.getCount() - 1, null, list);
		settle();

		int rows = rows(results).size();
		assertTrue("rows: " + rows, rows > 30);
		// the second page was the last: no loading row any more
		assertEquals(rows, results.adapter.getCount());
		assertNull(results.adapter.getItem(rows));
	}

	@Test
	public void theSameCityTwiceIsRefused() {
		// The same city id on both ends is refused before any search starts.
		route("Berlin", 101, "Berlin", 101, 1, "Germany");
		HomeActivity home = openHome();

		click(home, ResourceIds.searchButton);

		assertEquals(home.getString(ResourceIds2.resIdSameFromToLocation) + "\n", ShadowToast.getTextOfLatestToast());
		// No result screen starts and Home stays open.
		assertNull(shadowOf(home).getNextStartedActivity());
		assertFalse(home.isFinishing());
	}
}
