/*
 * Runs reloadBookings when posted for a bus event, unless the fragment has lost its activity by
 * then.
 */
package com.meldevex.android.ui.spaces.home.lifts;

/**
 * Reloads the bookings on the UI thread.
 */
final class BookingsReloadRunnable implements Runnable {

	final BookingsFragment fragment;

	BookingsReloadRunnable(BookingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void run() {
		if (fragment.getActivity() != null) {
			fragment.reloadBookings();
		}
	}
}
