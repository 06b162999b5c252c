/*
 * Sends clicks on the detail screen's book button to the fragment's updateBooking, which acts only
 * when the booking panel is bookable.
 */
package com.meldevex.android.ui.spaces.search;

import android.view.View;

final class DetailClickListener implements View.OnClickListener {

	final SearchResultDetailFragment fragment;

	DetailClickListener(SearchResultDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onClick(View view) {
		fragment.updateBooking();
	}
}
