/*
 * Intercepts every link the search result detail page tries to open and routes it by URL pattern.
 * Meeting-point links open MeetingPointsActivity with either a parsed annotation or the departure
 * or destination from the fragment's booking details. Profile links open a user profile, insurance
 * links open a configured page in WebViewActivity, and anything else goes to an external viewer.
 * The start and end links read the fragment's details field, which is filled only after the
 * contact actions load, so those links do nothing before then.
 */
package com.meldevex.android.ui.spaces.search;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.R;
import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.model.CPMapAnnotation;
import com.meldevex.android.ui.MeetingPointsActivity;
import com.meldevex.android.ui.common.WebViewActivity;
import com.google.common.base.Strings;

final class DetailWebViewClient extends WebViewClient {

	final SearchResultDetailFragment fragment;

	DetailWebViewClient(SearchResultDetailFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final void onReceivedSslError(WebView view,
			SslErrorHandler handler,
			SslError error) {
		super.onReceivedSslError(view, handler, error);
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		String userProfileHashId = "";
		String[] parts = null;
		Intent intent = null;
		boolean result = true;

		RegistrationStatus.markSuccess();

		if (url.startsWith("contact://")) {
			// contact links are not handled here
		} else if (url.contains("/location")) {
			CPMapAnnotation cp = new CPMapAnnotation(url);
			intent = new Intent(fragment.getActivity(),
					MeetingPointsActivity.class);
			intent.putExtra("location", cp);
			fragment.startActivity(intent);
		} else if (url.contains("/start")) {
			if (fragment.details != null) {
				if (fragment.details.getDeparture() != null) {
					intent = new Intent(fragment.getActivity(),
							MeetingPointsActivity.class);
					intent.putExtra("location", fragment.details.getDeparture());
					fragment.startActivity(intent);
				}
			}
		} else if (url.contains("/end")) {
			if (fragment.details != null) {
				if (fragment.details.getDestination() != null) {
					intent = new Intent(fragment.getActivity(),
							MeetingPointsActivity.class);
					intent.putExtra("location",
							fragment.details.getDestination());
					fragment.startActivity(intent);
				}
			}
		} else if (url.contains("/publicProfile")) {
			parts = url.split("/");
			if (parts != null) {
				// The profile hash id is the segment after the last slash, e.g.
				// .../publicProfile/ab12 gives ab12.
				userProfileHashId = parts[parts.length - 1];
				fragment.openUserProfile(userProfileHashId);
			}
		} else if (url.contains("/insurance")) {
			String toUrl = CarpoolingApplication.getDynamicConfig().getDynamicUrl(
					"insurance");
			// With no insurance URL in the dynamic config the link is still consumed, but nothing
			// opens.
			if (!Strings.isNullOrEmpty(toUrl)) {
				WebViewActivity.launch(fragment.getActivity(), toUrl,
						fragment.getString(R.string.menu_insurance_data));
			}
		} else {
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
			fragment.startActivity(intent);
		}

		// Always returns true, so the WebView itself never navigates away from the loaded detail
		// HTML.
		return result;
	}
}
