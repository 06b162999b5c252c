/*
 * Intercepts every link tapped in the HTML detail page and routes it to an app screen or an
 * external viewer instead of loading it in the WebView. Routing is by substring of the URL, tested
 * in a fixed order. Every screen is started from the owning HtmlDetailFragment.
 */
package com.meldevex.android.ui;

import android.content.Intent;
import android.net.Uri;
import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.R;
import com.meldevex.android.model.CPMapAnnotation;
import com.meldevex.android.ui.common.WebViewActivity;
import com.meldevex.android.ui.spaces.user.profile.UserProfileActivity;
import com.google.common.base.Strings;

final class LinkWebViewClient extends WebViewClient {
	final HtmlDetailFragment owner;

	LinkWebViewClient(HtmlDetailFragment htmlDetailFragment) {
		owner = htmlDetailFragment;
	}

	@Override
	public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
		// Passes the certificate error to the default WebViewClient handling, which cancels the
		// load.
		super.onReceivedSslError(view, handler, error);
	}
	
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
    	if (!url.startsWith("contact://")) {
    		// The checks run in order, so a URL containing both /location and /publicProfile opens
    		// the meeting points map.
    		if (url.contains("/location")) {
    			CPMapAnnotation ann = new CPMapAnnotation(url);
    			Intent intentMappoints = new Intent(owner.getActivity(), MeetingPointsActivity.class);
    			intentMappoints.putExtra("location", ann);
    			owner.startActivity(intentMappoints);
        	} else if (url.contains("/publicProfile")) {
        		String[] split = url.split("/");
        		if (split != null) {
        			// The user id is the last path segment. Both .../publicProfile/42 and
        			// .../publicProfile/42/ give 42, because split drops trailing empty strings.
        			String userId = split[split.length - 1];
        			UserProfileActivity.API.Parameters params = new UserProfileActivity.API.Parameters(userId);
        			Intent intent = new Intent(owner.getActivity(), UserProfileActivity.class);
        			intent.putExtra("UserProfileActivity.EXTRA_PARAMETERS", params);
        			owner.startActivity(intent);
				}
        	} else if (url.contains("/insurance")) {
        		String insuranceTemplate = CarpoolingApplication.getDynamicConfig().getDynamicUrl("insurance");
        		// Without a configured insurance URL, the tap does nothing.
        		if (!Strings.isNullOrEmpty(insuranceTemplate)) {

        			WebViewActivity.launch(owner.getActivity(), insuranceTemplate, owner.getString(R.string.title_with_insuarance));
        		}
        	} else {
				Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
				owner.startActivity(intent);    			
    		}
    	}

    	// Returns true in every case, so the WebView itself never navigates away from the loaded
    	// page.
    	return true;
    }	
}
