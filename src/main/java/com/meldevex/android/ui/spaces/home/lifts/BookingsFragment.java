/*
 * Shows the logged-in user's bookings in an upcoming and a past section. reloadBookings starts a
 * BookingsLoadTask, whose result comes back through showBookings; loadTask holds the running task
 * so a new load or onDestroy can cancel it. The list loads when the view is created and again on
 * booking or user-data bus events, which are moved to the UI thread first.
 */
package com.meldevex.android.ui.spaces.home.lifts;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.meldevex.android.R;
import com.meldevex.android.booking.details.BookingList;
import com.meldevex.android.booking.details.BookingRecord;
import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventBus;
import com.meldevex.android.bus.EventType;
import com.meldevex.android.controls.list.ItemListAdapter;
import com.meldevex.android.controls.list.ListBuilder;
import com.meldevex.android.controls.list.ListItem;
import com.meldevex.android.controls.list.ListRow;
import com.meldevex.android.controls.list.ListSection;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.model.UserProfile;
import com.meldevex.android.ui.base.BaseListFragment;
import com.meldevex.android.ui.spaces.booking.BookingDetailActivity;
import com.meldevex.android.ui.spaces.booking.BookingDetailActivity$API$Parameters;
import com.meldevex.android.util.DateHelper;
import com.google.common.eventbus.Subscribe;

import java.util.List;

/**
 * The user's bookings, as passenger and as driver, upcoming ones first. A tap opens the booking:
 * the driver sees the lift's bookings, a passenger the ticket.
 */
public class BookingsFragment extends BaseListFragment {

	/**
	 * The one load in flight, or null; showBookings clears it when the result arrives.
	 */
	private BookingsLoadTask loadTask = null;

	final void reloadBookings() {
		if (loadTask != null) {
			// With cancel(false) a running request may finish, but AsyncTask then skips
			// onPostExecute, so a stale result never replaces a newer load.
			loadTask.cancel(false);
			loadTask = null;
		}
		// A visitor has no bookings to load.
		if (!UserProfile.isLoggedIn()) {
			setEmptyText(getString(R.string.my_bookings_empty));
			setListAdapter(new ItemListAdapter(getActivity(), new ListItem[0]));
			return;
		}
		loadTask = new BookingsLoadTask(this);
		loadTask.execute();
	}

	/**
	 * A null list means the bookings could not be loaded.
	 */
	final void showBookings(BookingList bookings) {
		loadTask = null;
		// The error text replaces the empty text, so a failed load reads differently from having
		// no bookings.
		if (bookings == null) {
			setEmptyText(getString(R.string.my_bookings_error));
			setListAdapter(new ItemListAdapter(getActivity(), new ListItem[0]));
			return;
		}
		final ListBuilder builder = new ListBuilder();
		// A section without bookings is left out.
		final List<BookingRecord> upcoming = bookings.getUpcoming();
		if (!upcoming.isEmpty()) {
			addBookings(builder.addSection(getString(R.string.my_bookings_upcoming)), upcoming);
		}
		final List<BookingRecord> past = bookings.getPast();
		if (!past.isEmpty()) {
			addBookings(builder.addSection(getString(R.string.my_bookings_past)), past);
		}
		final List<ListItem> items = builder.build();
		// Reset to the normal empty text, since an earlier failed load may have left the error
		// text; with both sections left out the list is empty and shows it.
		setEmptyText(getString(R.string.my_bookings_empty));
		setListAdapter(new ItemListAdapter(getActivity(), items.toArray(new ListItem[items.size()])));
	}

	private void addBookings(ListSection section, List<BookingRecord> records) {
		for (BookingRecord record : records) {
			final String when = DateHelper.formatDateTimeLabel(record.getDate(), record.getTime());
			String text = record.getRoute();
			final String names = record.getPassengerNames();
			// A row shows the date label, then the route, with the passenger names on a second
			// line only when the names are not empty.
			if (names.length() > 0) {
				text = text + "\n" + names;
			}
			section.add(new ListRow(when, text, new BookingClickListener(this, record)));
		}
	}

	/**
	 * The driver's view lists the lift's bookings; a passenger's shows the ticket.
	 */
	final void openBooking(BookingRecord record) {
		// The hash id is read from the stored user data at tap time, so it follows whoever is
		// logged in now.
		final UserProfile profile = new UserProfile(CPSettings.getPreference("user_data"));
		final Intent intent = new Intent(getActivity(), BookingDetailActivity.class);
		intent.putExtra("BookingDetailActivity.EXTRA_PARAMETERS",
				new BookingDetailActivity$API$Parameters(record.getLiftId(), profile.getHashId(), record.isDriver()));
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getInstance().register(this);
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);
		reloadBookings();
	}

	@Override
	public void onDestroy() {
		// Cancelling keeps a pending result from reaching showBookings after the fragment is gone.
		if (loadTask != null) {
			loadTask.cancel(false);
			loadTask = null;
		}
		EventBus.getInstance().unregister(this);
		super.onDestroy();
	}

	/**
	 * A booking made, confirmed or cancelled anywhere, or another user, reloads the list.
	 */
	@Subscribe
	public void onEvent(BusEvent event) {
		// The reload is posted to the UI thread because it touches views and the adapter; a
		// detached fragment has no activity to post to.
		if (event != null && getActivity() != null) {
			final EventType type = event.getType();
			if (EventType.BOOKING_REQUEST == type || EventType.BOOKING_CONFIRMED == type
					|| EventType.BOOKING_CANCELED == type || EventType.USER_DATA == type) {
				getActivity().runOnUiThread(new BookingsReloadRunnable(this));
			}
		}
	}
}
