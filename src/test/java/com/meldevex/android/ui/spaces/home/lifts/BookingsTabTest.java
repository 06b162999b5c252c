package com.meldevex.android.ui.spaces.home.lifts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.ListFragment;
import android.widget.ListAdapter;

import com.meldevex.android.R;
import com.meldevex.android.ui.spaces.booking.BookingTestBase;
import com.meldevex.android.ui.spaces.home.HomeActivity;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Home's bookings tab (/api/myBookings): the user's bookings as a passenger and those on the
 * user's own lifts.
 */
@RunWith(RobolectricTestRunner.class)
public class BookingsTabTest extends BookingTestBase {

	@Test
	public void theBookingsTabListsTheUsersBookings() {
		HomeActivity home = openBookingsTab("ben", "ben-secret");
		// The tab is a ListFragment found by its tag, so its adapter can be read directly.
		final ListFragment tab = (ListFragment) home.getSupportFragmentManager().findFragmentByTag("select_lift_tab_bookings");
		// The adapter is set once the request returns, so the test waits for a non-null adapter
		// with at least one row.
		waitFor("the bookings", new Condition() {
			public boolean holds() {
				return tab.getListAdapter() != null && tab.getListAdapter().getCount() > 0;
			}
		});

		ListAdapter adapter = tab.getListAdapter();
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < adapter.getCount(); i++) {
			// Passing null as convertView builds a fresh view for each row. The texts are
			// collected in row order, so texts.get(0) is the first row's first text.
			texts.addAll(visibleTexts(adapter.getView(i, null, tab.getListView())));
		}
		// the upcoming ones: his seat on anna's lift, and anna's booking on his regular lift
		assertEquals(home.getString(R.string.my_bookings_upcoming), texts.get(0));
		assertTrue(texts.toString(), texts.contains("Berlin \u2013 Hamburg\nBen Keller"));
		assertTrue(texts.toString(), texts.contains("Vienna \u2013 Salzburg\nAnna Berger"));
		// The three rows hold the heading and the two bookings asserted above.
		assertEquals(3, adapter.getCount());
	}
}
