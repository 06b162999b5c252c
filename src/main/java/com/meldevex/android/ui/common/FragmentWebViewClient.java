/*
 * WebView client for WebViewFragment that keeps every link inside the WebView and leaves SSL
 * errors to the platform's default handling.
 */
package com.meldevex.android.ui.common;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

final class FragmentWebViewClient extends WebViewClient {

	final WebViewFragment fragment;

	FragmentWebViewClient(WebViewFragment fragment) {
		this.fragment = fragment;
	}

	public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
		super.onReceivedSslError(webView, sslErrorHandler, sslError);
	}

	/**
	 * Returning false lets the WebView load the URL itself.
	 */
	public boolean shouldOverrideUrlLoading(WebView webView, String url) {
		return false;
	}
}
