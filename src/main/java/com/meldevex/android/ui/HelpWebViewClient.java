/*
 * Returning true from shouldOverrideUrlLoading keeps the WebView from following any link tapped
 * inside a help page.
 */
package com.meldevex.android.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

final class HelpWebViewClient extends WebViewClient {
	final HelpPageFragment fragment;

	HelpWebViewClient(HelpPageFragment fragment) {
		super();
		this.fragment = fragment;
	}

	@Override
	public final boolean shouldOverrideUrlLoading(WebView view, String url) {
		return true;
	}
}
