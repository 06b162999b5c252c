package com.meldevex.android;

import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;

import org.robolectric.shadows.ShadowWebView;

/**
 * Server pages the app loads through its cache (on a thread of its own) into a web view.
 */
final class WebPages {

	private WebPages() {
	}

	/** What the web view shows once the page came (at most 10 s), or null. */
	static ShadowWebView.LoadDataWithBaseURL shown(WebView view) {
		// Waits for up to 1000 rounds of settle and a 10 ms sleep. A load made before the call
		// counts as shown at once.
		for (int i = 0; i < 1000 && shadowOf(view).getLastLoadDataWithBaseURL() == null; i++) {
			AppTestBase.settle();
			try {
				Thread.sleep(10);
			} catch (InterruptedException e) {
				Thread.currentThread().interrupt();
			}
		}
		// Read once more after the loop, so null means nothing came in time.
		return shadowOf(view).getLastLoadDataWithBaseURL();
	}
}
