/*
 * Booking detail screen. It reads the Parameters parcelable from the intent extras and requires
 * both ids. It then sets the layout, hides the footer, clears the title and, on first creation
 * only, adds a BookingDetailFragment to the fragment container.
 */
package com.meldevex.android.ui.spaces.booking;

import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.StringIds2;
import com.meldevex.android.ui.BaseActivity;
import com.google.common.base.Preconditions;

public class BookingDetailActivity extends BaseActivity {

	private static final String TAG = BookingDetailActivity.class
			.getCanonicalName();
	private String hashId;
	private String bookingId;
	private boolean repetitive;

	public BookingDetailActivity() {
	}

	/**
	 * Shows the detail title, with the given status as subtitle.
	 */
	final void showStatus(String status) {
		getTitleBar().setSubtitle(status);
		getTitleBar().setTitle(StringIds2.bookingDetailTitle);
		getTitleBar().setSubtitle(status);
	}

	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);

		BookingDetailActivity$API$Parameters parameters = (BookingDetailActivity$API$Parameters) getIntent().getExtras()
				.getParcelable("BookingDetailActivity.EXTRA_PARAMETERS");
		hashId = parameters.bookingId;
		bookingId = parameters.hashId;
		repetitive = parameters.repetitive;
		// checkNotNull throws with this message when an id is missing.
		Preconditions.checkNotNull(hashId, "BookingDetailActivity needs API.Parameters");
		Preconditions.checkNotNull(bookingId, "BookingDetailActivity needs API.Parameters");

		setContentView(AttrIds.bookingDetailActivity);
		footerView = findViewById(ResourceIds.footer);
		hideFooter();
		getTitleBar().setTitle("");
		// A restored screen already holds the fragment the platform recreated.
		if (bundle == null) {
		// The fragment gets the ids and the repetitive flag directly through its constructor.
		BookingDetailFragment fragment = new BookingDetailFragment(hashId,
				bookingId, repetitive);
		FragmentTransaction fragmentTransaction = getSupportFragmentManager()
				.beginTransaction();
		fragmentTransaction.add(ResourceIds.fragmentContainer, fragment);
		fragmentTransaction.commit();
		}
	}
}
