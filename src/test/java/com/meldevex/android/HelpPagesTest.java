/*
 * Checks, against the stub server, that a logged-in user's home menu leads to help and news
 * screens built from the server's configuration. Both tests store credentials, follow the start
 * screen to the home screen, pick a menu item through HomeMenu and follow the started intent to
 * the next screen. The help test steps the pager through every position and waits for each page's
 * web view to get its HTML; the news test checks the URL its web view loaded.
 */
package com.meldevex.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.webkit.WebView;

import com.meldevex.android.ui.HelpScrollActivity;
import com.meldevex.android.ui.common.WebViewActivity;
import com.meldevex.android.ui.spaces.home.HomeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowWebView;

/**
 * J21: the help screen of the home menu pages through the help pages the server's configuration
 * names; its News item opens the news page the configuration names.
 */
@RunWith(RobolectricTestRunner.class)
public class HelpPagesTest extends AppTestBase {

	/** The titles of the server's help pages, in the order of its configuration. */
	private static final String[] PAGES = { "Find a lift", "Offer a lift", "Book a seat" };

	@Test
	public void theHelpScreenPagesThroughTheConfiguredHelpPages() {
		// Credentials are stored before the launch so the app starts as this user and next can
		// follow the start screen to HomeActivity.
		loggedInAs(USER, PASSWORD);
		Activity home = next(launchApp(), HomeActivity.class);

		HomeMenu.pick(home, R.id.menuTutorial);
		HelpScrollActivity help = next(home, HelpScrollActivity.class);

		ViewPager pager = (ViewPager) help.findViewById(R.id.pager);
		FragmentPagerAdapter adapter = (FragmentPagerAdapter) pager.getAdapter();
		// An extra or missing configured page fails here, before the loop reads any page.
		assertEquals(PAGES.length, adapter.getCount());
		for (int i = 0; i < PAGES.length; i++) {
			pager.setCurrentItem(i);
			// Runs the main looper so the page change and its fragment's view are in place before
			// getItem(i).getView() is read.
			settle();
			assertEquals(i, pager.getCurrentItem());
			WebView page = (WebView) adapter.getItem(i).getView().findViewById(R.id.webView);
			// The page comes through the app's cache on a thread of its own, so shown polls up to
			// 10 s instead of reading the web view at once.
			ShadowWebView.LoadDataWithBaseURL shown = WebPages.shown(page);
			assertNotNull("help page " + i + " was not shown", shown);
			// For i = 1 the shown data must contain "<h1>Offer a lift</h1>".
			assertTrue(shown.data, shown.data.contains("<h1>" + PAGES[i] + "</h1>"));
		}
	}

	@Test
	public void theNewsMenuItemOpensTheConfiguredNewsPage() {
		loggedInAs(USER, PASSWORD);
		Activity home = next(launchApp(), HomeActivity.class);

		HomeMenu.pick(home, R.id.menuBanners);
		WebViewActivity news = next(home, WebViewActivity.class);

		WebView page = (WebView) news.findViewById(R.id.webView);
		// The news page is loaded by URL, not as data, so the stub server's base URL plus
		// "/pages/banners" is compared.
		assertEquals(server.getBaseUrl() + "/pages/banners", shadowOf(page).getLastLoadedUrl());
	}
}
