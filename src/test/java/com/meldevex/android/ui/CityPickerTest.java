/*
 * Drives the city picker end to end. It seeds a route with SearchTest.route, skips the welcome
 * screen and builds the home screen from the intent that was started. It then opens the picker
 * from the start section's city button, switches country through the country picker and taps a
 * city. Finally it checks the stored start location and the home screen's city text. The helpers
 * read names from the list's adapter rather than from its visible rows, so a name counts as listed
 * before it is scrolled into view. The activity controllers are paused and resumed by hand so that
 * the screens take turns as they would on a real back stack.
 */
package com.meldevex.android.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import com.meldevex.android.AppTestBase;
import com.meldevex.android.R;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.model.SearchLocation;
import com.meldevex.android.model.SearchPreferences;
import com.meldevex.android.ui.spaces.home.HomeActivity;
import com.meldevex.android.ui.spaces.search.SearchTest;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * The search form's start city picked in the city picker after changing the country
 * (GET /countries/getList, /cities/getList/{country}/mode:list).
 */
@RunWith(RobolectricTestRunner.class)
public class CityPickerTest extends AppTestBase {

	/** The names listed, in order. */
	private static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		// The null check runs on every pass, so a list whose adapter is not set yet yields an
		// empty list instead of a NullPointerException, which lets waitForName poll from the
		// moment the screen opens.
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			// Both the country list and the city list are read through this cast, so both must
			// hold CountryListItem entries or it throws ClassCastException.
			names.add(((CountryListItem) list.getAdapter().getItem(i)).cityName);
		}
		return names;
	}

	/** Waits until the list holds the name. */
	private static void waitForName(final ListView list, final String name) throws Exception {
		waitFor(name, new Condition() {
			public boolean holds() {
				return names(list).contains(name);
			}
		});
	}

	/** Scrolls the name's row onto the screen and taps it. */
	private static void tap(final ListView list, String name) throws Exception {
		waitForName(list, name);
		// indexOf cannot return -1 here because waitForName only returns once the name is present;
		// with duplicate names the first one is tapped.
		final int position = names(list).indexOf(name);
		// setSelection only asks for a scroll, and the visible rows follow later, so the position
		// is polled until it falls inside the visible window.
		list.setSelection(position);
		waitFor(name + " on screen", new Condition() {
			public boolean holds() {
				return position >= list.getFirstVisiblePosition()
						&& position < list.getFirstVisiblePosition() + list.getChildCount();
			}
		});
		// Child views are indexed from the first visible row, so position 12 with first visible
		// position 9 clicks child 3.
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position,
				list.getItemIdAtPosition(position));
	}

	@Test
	public void pickingACountryThenACitySetsTheFormsStart() throws Exception {
		SearchTest.route("Berlin", 101, "Hamburg", 102, 1, "Germany");
		Activity start = launchApp();
		click(start, ResourceIds.welcomeSkipButton);
		ActivityController<HomeActivity> homeController =
				Robolectric.buildActivity(HomeActivity.class, shadowOf(start).getNextStartedActivity()).setup();
		settle();
		HomeActivity home = homeController.get();

		home.findViewById(ResourceIds.fromSection).findViewById(ResourceIds.cityButton).performClick();
		Intent pick = shadowOf(home).getNextStartedActivityForResult().intent;
		// Home is paused before the picker is built so that it can later be resumed and show the
		// newly stored start city.
		homeController.pause();
		ActivityController<CityActivity> cityController = Robolectric.buildActivity(CityActivity.class, pick).setup();
		settle();
		CityActivity city = cityController.get();
		waitForName(city.listView, "Leipzig");

		click(city, R.id.change_country_button);
		cityController.pause();
		CountryActivity country = next(city, CountryActivity.class);
		ListView countries = (ListView) country.findViewById(R.id.countryDialogListView);
		waitForName(countries, "Austria");
		// The country list must come in exactly this order.
		assertEquals("[Austria, Germany, Switzerland]", names(countries).toString());
		tap(countries, "Austria");
		assertTrue(country.isFinishing());

		cityController.resume();
		waitForName(city.listView, "Vienna");
		assertFalse(names(city.listView).contains("Leipzig"));
		tap(city.listView, "Vienna");
		assertTrue(city.isFinishing());

		// The choice is read back from stored search preferences, not from the screen, to prove
		// the picker persisted it.
		SearchLocation from = new SearchPreferences(RuntimeEnvironment.getApplication()).getFromLocation();
		assertEquals(201, from.cityId);
		assertEquals("Vienna", from.cityName);
		assertEquals(2, from.countryId);
		assertEquals("Austria", from.countryName);
		// Home only shows the new city after it is resumed and settled.
		homeController.resume();
		settle();
		TextView startCity = (TextView) home.findViewById(ResourceIds.fromSection).findViewById(ResourceIds.cityText);
		assertEquals("Vienna", startCity.getText().toString());
	}
}
