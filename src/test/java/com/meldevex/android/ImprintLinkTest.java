/*
 * Checks that both ways to the imprint reach the server's imprint page. The login screen's legal
 * notice carries a link with the app's own scheme; clicking it records a view intent, which the
 * package manager resolves to WebViewActivity through its intent filter, and that screen loads the
 * page by URL with the app's headers. The home menu's imprint item instead opens ImprintActivity,
 * whose web view gets the page as data once it arrives.
 */
package com.meldevex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.style.URLSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.meldevex.android.ui.ImprintActivity;
import com.meldevex.android.ui.common.WebViewActivity;
import com.meldevex.android.ui.spaces.home.HomeActivity;
import com.meldevex.android.ui.spaces.login.LoginActivity;
import com.meldevex.android.util.HttpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowWebView;

/**
 * J21: the imprint link of the login screen's legal notice (com.meldevex.android://pages/imprint)
 * opens the server's imprint page in the app's web view screen; the menu's imprint screen shows it
 * too.
 */
@RunWith(RobolectricTestRunner.class)
public class ImprintLinkTest extends AppTestBase {

	@Test
	public void theImprintDeepLinkOpensTheImprintPage() {
		Activity start = launchApp();
		// The welcome screen's login button starts LoginActivity, which next then launches.
		click(start, ResourceIds.welcomeLoginButton);
		LoginActivity login = next(start, LoginActivity.class);

		TextView legal = (TextView) login.findViewById(ViewIds.legal_text_view);
		Spanned notice = (Spanned) legal.getText();
		URLSpan imprint = null;
		// Every URL span of the notice is scanned without a break, so if several end in "/imprint"
		// the last one wins.
		for (URLSpan link : notice.getSpans(0, notice.length(), URLSpan.class)) {
			if (link.getURL().endsWith("/imprint")) {
				imprint = link;
			}
		}
		assertNotNull("no imprint link in " + notice, imprint);
		// The click sends an ACTION_VIEW intent, which the shadow application records rather than
		// starts.
		imprint.onClick(legal);

		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		assertEquals("com.meldevex.android://pages/imprint", intent.getDataString());
		// the system hands the link to the screen whose intent filter takes it
		ResolveInfo handler = login.getPackageManager().resolveActivity(intent, 0);
		assertEquals(WebViewActivity.class.getName(), handler.activityInfo.name);

		// setClassName makes the intent explicit so Robolectric can build WebViewActivity while it
		// still carries the deep link's data.
		WebViewActivity page = launch(WebViewActivity.class, intent.setClassName(login, handler.activityInfo.name));
		WebView web = (WebView) page.findViewById(R.id.webView);
		// The link's "pages/imprint" path ends up under the stub server's base URL.
		assertEquals(server.getBaseUrl() + "/pages/imprint", shadowOf(web).getLastLoadedUrl());
		// the app's headers go with it, as the page is on the app's server
		assertEquals(HttpHelper.getAppVersion(), shadowOf(web).getLastAdditionalHttpHeaders().get("X-API-Client-Version"));
	}

	@Test
	public void theImprintMenuItemShowsTheImprintPage() {
		loggedInAs(USER, PASSWORD);
		Activity home = next(launchApp(), HomeActivity.class);

		HomeMenu.pick(home, R.id.menuImprint);
		ImprintActivity imprint = next(home, ImprintActivity.class);

		// This screen gets the page as data through the cache on its own thread, so shown polls
		// for it.
		ShadowWebView.LoadDataWithBaseURL shown = WebPages.shown((WebView) imprint.findViewById(R.id.imprint_page));
		assertNotNull("the imprint page was not shown", shown);
		assertTrue(shown.data, shown.data.contains("<h1>Imprint</h1>"));
	}
}
