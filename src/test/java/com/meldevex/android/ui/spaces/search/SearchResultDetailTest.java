package com.meldevex.android.ui.spaces.search;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.webkit.WebView;
import android.widget.Button;
import android.widget.ListView;

import com.meldevex.android.AppTestBase;
import com.meldevex.android.R;
import com.meldevex.android.ui.MapOverlay;
import com.meldevex.android.ui.MeetingPointsActivity;
import com.meldevex.android.ui.spaces.login.LoginActivity;

import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A search result's detail screen: the lift page (GET /lifts/show) and the button the actions
 * (GET /api/liftContactActions) make, and the meeting-point map its links open.
 */
@RunWith(RobolectricTestRunner.class)
public class SearchResultDetailTest extends AppTestBase {

	/** Searches Berlin to Hamburg from the form, opens the one result and waits for its actions. */
	private SearchResultDetailActivity openDetail() throws Exception {
		// Fills the search form with Berlin (101) to Hamburg (102).
		SearchTest.route("Berlin", 101, "Hamburg", 102, 1, "Germany");
		SearchResultActivity results = SearchTest.searchFromForm();
		ListView list = (ListView) results.findViewById(R.id.search_results_list);
		shadowOf(list).performItemClick(0);
		final SearchResultDetailActivity detail = next(results, SearchResultDetailActivity.class);
		waitFor("the lift page and its actions", new Condition() {
			public boolean holds() {
				WebView page = (WebView) detail.findViewById(R.id.search_detail_webview);
				Button book = (Button) detail.findViewById(R.id.search_detail_request);
				// Ready once the page has been loaded and the button has taken its text from the
				// actions.
				return shadowOf(page).getLastLoadDataWithBaseURL() != null && book.getText().length() > 0;
			}
		});
		return detail;
	}

	@Test
	public void theDetailShowsTheLiftAndTheServersActions() throws Exception {
		SearchResultDetailActivity detail = openDetail();

		WebView page = (WebView) detail.findViewById(R.id.search_detail_webview);
		String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
		// The page's HTML is the failure message, so a miss shows what was rendered.
		assertTrue(html, html.contains("Offer: Berlin - Hamburg"));
		// 3 seats, 2 of them booked in the seed
		assertTrue(html, html.contains("Free seats: 1"));
		assertTrue(html, html.contains("Central station, north entrance"));
		// the bookable offer's root action, as the server sent it
		Button book = (Button) detail.findViewById(R.id.search_detail_request);
		assertEquals("Book a seat", book.getText().toString());
		assertTrue(book.isEnabled());

		// nobody is logged in: the action's pre_action, the login, comes first
		click(detail, R.id.search_detail_request);
		next(detail, LoginActivity.class);
	}

	@Test
	public void theStartLinkOpensTheMapOnTheMeetingPoint() throws Exception {
		SearchResultDetailActivity detail = openDetail();
		WebView page = (WebView) detail.findViewById(R.id.search_detail_webview);

		// The link to the server's /start goes through the page's WebViewClient, which opens the
		// map instead of loading it.
		shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, server.getBaseUrl() + "/start");
		MeetingPointsActivity map = next(detail, MeetingPointsActivity.class);

		OverlayItem point = ((MapOverlay) mapView(map).getOverlays().get(0)).getItem(0);
		// Coordinates are in millionths of a degree: 52520000 is 52.52° N and 13405000 is 13.405°
		// E.
		assertEquals(52520000, point.getPoint().getLatitudeE6());
		assertEquals(13405000, point.getPoint().getLongitudeE6());
		List<String> texts = visibleTexts(mapView(map));
		assertTrue(texts.toString(), texts.contains("Central station, north entrance"));
		assertTrue(texts.toString(), texts.contains("By the taxi stand"));
	}

	private static MapView mapView(MeetingPointsActivity map) {
		// The MapView is the first child of the activity's content view.
		return (MapView) ((android.view.ViewGroup) map.findViewById(android.R.id.content)).getChildAt(0);
	}
}
