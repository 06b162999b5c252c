/*
 * Shows one help page in a transparent WebView. When no HTML is stored yet, onCreateView calls
 * addTask with the page URI. onResult loads the first non-empty result and keeps it in html. A
 * view created again on the same instance then loads the stored HTML directly and makes no new
 * task.
 */
package com.meldevex.android.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldevex.android.R;

public final class HelpPageFragment extends BaseFragment {
	String uri;
	/**
	 * loaded makes onResult accept only the first non-empty result; any later results are ignored.
	 */
	boolean loaded;
	String html;
	WebView webView;
	private HelpFragmentListener listener;

	public static HelpPageFragment newInstance(String uri) {
		HelpPageFragment fragment = new HelpPageFragment();
		Bundle args = new Bundle();
		args.putString("EXTRA_URI", uri);
		fragment.setArguments(args);
		return fragment;
	}

	public HelpPageFragment() {
	}

	public final void setListener(HelpFragmentListener listener) {
		this.listener = listener;
	}

	@Override
	public final void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		uri = getArguments().getString("EXTRA_URI");
		View fragment = inflater.inflate(R.layout.fragment_help, container,
				false);
		// Without a URI, webView stays null, so onResult skips loading.
		if (!TextUtils.isEmpty(uri)) {
			webView = (WebView) fragment.findViewById(R.id.webView);
			webView.setBackgroundColor(Color.TRANSPARENT);
			webView.setScrollbarFadingEnabled(true);
			webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
			webView.setVerticalScrollBarEnabled(false);
			WebViewClient client = new HelpWebViewClient(this);
			webView.setWebViewClient(client);
		}
		if (TextUtils.isEmpty(html)) {
			addTask(uri, 123, false);
		} else {
			// An empty base URL with loadDataWithBaseURL renders the stored HTML string itself
			// rather than navigating to the URI.
			webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
		}
		return fragment;
	}

	@Override
	public final void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putBoolean("foobar", true);
	}

	@Override
	public final void onResult(String result, int token, boolean upToDate) {
		if ((!TextUtils.isEmpty(result)) && (webView != null) && (!loaded)) {
			html = result;
			webView.loadDataWithBaseURL("", html, "text/html", "utf-8", "");
			loaded = true;
		}
	}
}
