/*
 * Fetches the imprint page through the fragment's task mechanism and shows its HTML in a WebView.
 * While it loads, a wait dialog is up that the user can cancel. onCreateView sets up the view,
 * shows the dialog and queues the request. onResult then dismisses the dialog and renders the
 * page.
 */
package com.meldevex.android.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.meldevex.android.R;
import com.meldevex.android.api2.BaseRequest;
import com.meldevex.android.api2.ImprintRequest;

/**
 * Shows the imprint page of the server in a WebView. Cancelling the wait dialog closes the screen.
 */
public class ImprintFragment extends BaseFragment {

	private WebView webView;

	private ProgressDialog progressDialog;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View root = inflater.inflate(R.layout.fragment_imprint, container, false);

		webView = (WebView) root.findViewById(R.id.imprint_page);
		// Colour 0 is fully transparent, so the layout's background shows through the page.
		webView.setBackgroundColor(0);
		webView.setScrollbarFadingEnabled(true);
		webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);

		// The dialog has no fixed progress and can be cancelled; its cancel listener gets this
		// fragment.
		progressDialog = ProgressDialog.show(getActivity(), null, getString(R.string.message_wait), true, true,
				new ImprintCancelListener(this));

		// The page comes back through onResult.
		addTask(new ImprintRequest().getUrl(), 0, true);

		return root;
	}

	@Override
	public void onResult(String result, int token, boolean upToDate) {
		// A null or empty result leaves the dialog up and the page blank.
		if (!TextUtils.isEmpty(result)) {
			if (progressDialog != null && progressDialog.isShowing()) {
				progressDialog.dismiss();
			}
			// The server base URL lets relative links and resources in the HTML resolve against
			// the server.
			webView.loadDataWithBaseURL(BaseRequest.getBaseUrl(), result, "text/html", "utf-8", null);
		}
	}
}
