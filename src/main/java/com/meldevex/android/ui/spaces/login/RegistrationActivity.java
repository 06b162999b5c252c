/*
 * Loads the registration page from the AddUserRequest URL into a transparent, JavaScript-enabled
 * WebView with HttpHelper's default headers, and lets a RegistrationWebViewClient built with this
 * activity receive the page's navigation callbacks. LoginActivity starts it for a result, treating
 * RESULT_OK as a finished registration and result code 300 as a request to continue with Facebook.
 */
package com.meldevex.android.ui.spaces.login;

import android.os.Bundle;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.meldevex.android.Layouts;
import com.meldevex.android.Strings;
import com.meldevex.android.ViewIds;
import com.meldevex.android.api2.AddUserRequest;
import com.meldevex.android.ui.BaseActivity;
import com.meldevex.android.util.HttpHelper;

import java.util.Map;

public class RegistrationActivity extends BaseActivity {

	private final String successKey = "success";

	private final String loginKey = "login";

	private final String imprintKey = "imprint";

	private final String privacyKey = "privacy";

	private final String facebookRegistrationKey = "facebook_registration";

	private final String errorKey = "error";

	@Override
	public void onBackPressed() {
		super.onBackPressed();
	}

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(Layouts.addUserView);

		getTitleBar().setTitle(getString(Strings.registration_title));

		final WebView webView = (WebView) findViewById(ViewIds.webView1);
		// Nothing is loaded when the layout lacks webView1.
		if (webView != null) {
			final CookieManager cookieManager = CookieManager.getInstance();
			cookieManager.acceptCookie();

			// Background colour 0 is fully transparent, letting the layout show behind the page.
			webView.setBackgroundColor(0);
			webView.setScrollbarFadingEnabled(true);
			webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
			webView.getSettings().setJavaScriptEnabled(true);

			final RegistrationWebViewClient client = new RegistrationWebViewClient(
					this);
			webView.setWebViewClient(client);

			final Map<String, String> headers = HttpHelper.defaultHeaders();
			final String url = new AddUserRequest().getUrl();
			webView.loadUrl(url, headers);
		}
	}

}
