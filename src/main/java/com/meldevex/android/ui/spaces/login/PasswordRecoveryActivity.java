/*
 * Shows the password recovery page from the NewPasswordRequest URL in a transparent WebView with
 * JavaScript on, sending HttpHelper's default headers, while a PasswordRecoveryWebViewClient built
 * with this activity receives the page's navigation callbacks.
 */
package com.meldevex.android.ui.spaces.login;

import android.os.Bundle;
import android.webkit.WebView;

import com.meldevex.android.Layouts;
import com.meldevex.android.Strings;
import com.meldevex.android.ViewIds;
import com.meldevex.android.api2.NewPasswordRequest;
import com.meldevex.android.ui.BaseActivity;
import com.meldevex.android.util.HttpHelper;

import java.util.Map;

public class PasswordRecoveryActivity extends BaseActivity {

	private final String successKey = "success";

	private final String loginKey = "login";

	private final String errorKey = "error";

	@Override
	public void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(Layouts.recover_password);

		getTitleBar().setTitle(getString(Strings.password_recovery_title));

		final WebView webView = (WebView) findViewById(ViewIds.webView1);

		// If the layout has no webView1, the screen shows only the title and layout.
		if (webView != null) {
			// Colour 0 is fully transparent, so the layout background shows through the page.
			webView.setBackgroundColor(0);
			webView.setScrollbarFadingEnabled(true);
			webView.setScrollBarStyle(WebView.SCROLLBARS_INSIDE_OVERLAY);
			webView.getSettings().setJavaScriptEnabled(true);
			final PasswordRecoveryWebViewClient client = new PasswordRecoveryWebViewClient(
					this);
			webView.setWebViewClient(client);

			final Map<String, String> headers = HttpHelper.defaultHeaders();
			final String url = new NewPasswordRequest().getUrl();
			webView.loadUrl(url, headers);
		}
	}

}
