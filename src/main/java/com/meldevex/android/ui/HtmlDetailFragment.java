package com.meldevex.android.ui;

import static com.google.common.base.Preconditions.checkNotNull;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.meldevex.android.R;
import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.api2.LiftPreviewRequest;

/**
 * Fragment that loads the preview page of one lift, identified by hash id and timestamp, into a
 * WebView.
 */
public class HtmlDetailFragment extends BaseFragment {

	static private final String TAG = HtmlDetailFragment.class.getCanonicalName();
	
	private String hashId;
	private String timestamp;

	private String content;

	private WebView webView = null;
	private LiftPreviewRequest pageLoader = null;

	
	/**
	 * Both values travel in the arguments bundle so they survive fragment re-creation;
	 * onCreateView rejects either one being null.
	 */
	public static HtmlDetailFragment newInstance(String hashId, String timestamp) {
		final HtmlDetailFragment fragment = new HtmlDetailFragment();
		
		// Supply parameters as an argument.
		final Bundle args = new Bundle();
		args.putString("EXTRA_HASHID", hashId);
		args.putString("EXTRA_TIMESTAMP", timestamp);
		fragment.setArguments(args);

		return fragment;
	}
		
	
	@Override
	public final void onResult(String result, int token, boolean upToDate) {
		if (upToDate) {
			hideProgress();
		} else {
			/*
			 * request failed
			 */
			try {
				showProgress(getString(R.string.msg_wait_load_details));
			} catch (Exception e) {
				RegistrationStatus.markError();
			}
		}
		
		// Content is loaded only when up to date with a non-empty body; with a loader the base URL is
		// used so that relative links in the page resolve.
		if (upToDate && !TextUtils.isEmpty(result)) {
			if (pageLoader != null) {
		        String baseTag = pageLoader.getBaseUrl();
		        webView.loadDataWithBaseURL(baseTag, result, "text/html", null, baseTag);
			} else {
		        webView.loadData(result, "text/html", null);
			}					
		}
	}
	
	/**
	 * A load that ended without an up-to-date page, such as a failed request, no longer keeps the
	 * wait dialog up.
	 */
	@Override
	public final void onResultReady(String result, boolean cached, boolean inProgress) {
		if (!inProgress) {
			hideProgress();
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		Bundle args = getArguments();
		hashId = args.getString("EXTRA_HASHID");
		// Missing arguments fail here with NullPointerException, before any view is inflated.
		checkNotNull(hashId);
		timestamp = args.getString("EXTRA_TIMESTAMP");
		checkNotNull(timestamp);
		
		View root = inflater.inflate(R.layout.fragment_html_details, container, false);

		// An empty hash id or timestamp leaves webView null, yet the request is still queued and a
		// successful result then dereferences it.
		if (!TextUtils.isEmpty(hashId) && !TextUtils.isEmpty(timestamp)) {
			webView = (WebView) root.findViewById(R.id.html_details_page);
			webView.setBackgroundColor(0);
			webView.setScrollbarFadingEnabled(true);
	        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);;
	        webView.setWebViewClient(new LinkWebViewClient(this));
		}
		
		pageLoader = new LiftPreviewRequest(hashId, timestamp);
		content = pageLoader.getUrl();

		// Queues the preview URL; the result comes back through onResult.
		addTask(content, 200, true);

		return root;
	}	
}
