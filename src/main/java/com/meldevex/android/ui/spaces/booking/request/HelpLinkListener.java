/*
 * Opens a web view on the help configuration's "insurance" URL, titled with the string
 * title_with_insuarance, from the fragment's activity.
 */
package com.meldevex.android.ui.spaces.booking.request;

import android.view.View;

import com.meldevex.android.R;
import com.meldevex.android.model.HelpConfig;
import com.meldevex.android.ui.common.WebViewActivity;

/**
 * Opens the insurance page the dynamic configuration names; without one the tap does nothing.
 */
final class HelpLinkListener implements View.OnClickListener {

	final BookingDetailsFragment fragment;
	final HelpConfig helpConfig;

	HelpLinkListener(BookingDetailsFragment fragment, HelpConfig helpConfig) {
		this.fragment = fragment;
		this.helpConfig = helpConfig;
	}

	@Override
	public final void onClick(View view) {
		// The URL is looked up at each tap, not when the listener is built.
		WebViewActivity.launch(fragment.getActivity(), helpConfig.getDynamicUrl("insurance"),
				fragment.getString(R.string.title_with_insuarance));
	}
}
