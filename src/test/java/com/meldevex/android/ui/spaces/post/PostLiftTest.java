/*
 * Drives the post, edit and delete flows through the real activities under Robolectric, then
 * checks the outcome by reading the server back over HTTP with the stored user's credentials. The
 * static helpers chain: home() opens Home logged in, detailForm walks the type and repetition
 * screens, singleOffer fills route and date, addSeats sets the counter and priceScreen submits and
 * waits for pricing. Posting tests take a myLifts snapshot before and after, and newLift turns the
 * difference into the one new hash id that storedLift fetches. Editing and deleting rely on the
 * seeded lifts "l5m6u7c8" and "l1b2e3r4" and on three rows in Home's single lifts tab.
 */
package com.meldevex.android.ui.spaces.post;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TabHost;
import android.widget.TextView;

import com.meldevex.android.AppTestBase;
import com.meldevex.android.AttrIds;
import com.meldevex.android.R;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.Strings;
import com.meldevex.android.api2.BaseRequest;
import com.meldevex.android.api2.GetLiftRequest;
import com.meldevex.android.api2.RepetitiveLiftsRequest;
import com.meldevex.android.api2.SingleLiftsRequest;
import com.meldevex.android.ui.CityActivity;
import com.meldevex.android.ui.CountryListItem;
import com.meldevex.android.ui.LiftDetailActivity;
import com.meldevex.android.ui.LiftScrollActivity;
import com.meldevex.android.ui.spaces.home.HomeActivity;
import com.meldevex.android.ui.spaces.post.payment.OptionsDialog;
import com.meldevex.android.ui.widget.LiftPriceDialog;
import com.meldevex.android.ui.widget.WidgetActionRow;
import com.meldevex.android.ui.widget.selection.SelectionItemView;
import com.meldevex.android.util.HttpHelper;
import com.meldevex.android.util.TextNormalizer;

import java.time.Duration;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Posting a lift from Home's menu (type, repetition, details, price and payment; GET /api/pricing,
 * POST /api/addLift), editing one of the user's lifts (GET /api/getLift, POST /api/editLift) and
 * deleting one with bookings (POST /lifts_mod/delete, then with a reason), from Home's list or the
 * lift's own pages, against the server replacement.
 */
@RunWith(RobolectricTestRunner.class)
public class PostLiftTest extends AppTestBase {

	/** Home for the stored user, as the app opens it. */
	static HomeActivity home() {
		// The credentials are stored before launchApp because the start screen chooses between
		// welcome and Home as it opens, and next expects Home here.
		loggedInAs(USER, PASSWORD);
		return next(launchApp(), HomeActivity.class);
	}

	/** From Home's menu through the type and repetition screens to the detail form. */
	static ActivityController<PostDetailActivity> detailForm(int typeButton, int repetitionButton) {
		HomeActivity home = home();
		selectMenuItem(home, R.id.menuAddOffer);
		PostTypeActivity type = next(home, PostTypeActivity.class);
		click(type, typeButton);
		PostRepetitionActivity repetition = next(type, PostRepetitionActivity.class);
		click(repetition, repetitionButton);
		// The repetition screen's intent is built into a controller by hand instead of going
		// through next, so callers get the ActivityController that pickCity needs to pause and
		// resume the form.
		Intent intent = shadowOf(repetition).getNextStartedActivity();
		// Checking the target first makes a wrong screen fail here rather than as a cast or lookup
		// error later.
		assertEquals(PostDetailActivity.class.getName(), intent.getComponent().getClassName());
		// The same intent is used, so the form starts exactly as the repetition screen asked, and
		// setup runs it through create, start and resume.
		ActivityController<PostDetailActivity> controller = Robolectric.buildActivity(PostDetailActivity.class, intent).setup();
		settle();
		return controller;
	}

	/** The form of a single offer from Berlin to Hamburg on the date. */
	static PostDetailActivity singleOffer(LocalDate date) {
		// This button pair produces the single offer that the posting test later finds stored with
		// type "b" among the single lifts.
		ActivityController<PostDetailActivity> form = detailForm(R.id.post_type_bid_button, R.id.post_repetition_next);
		PostDetailActivity detail = form.get();
		// Row 0 is the start and row 1 the destination, which the server stores as city ids 101
		// and 102.
		pickCity(form, 0, "Berlin");
		pickCity(form, 1, "Hamburg");
		// as the date picker reports the chosen date
		detail.routeWidget.onDateSet(null, date.getYear(), date.getMonthValue() - 1, date.getDayOfMonth());
		return detail;
	}

	/** Picks the city for the route row (0 start, 1 destination) in the city picker. */
	static void pickCity(ActivityController<PostDetailActivity> form, int row, String name) {
		LinearLayout rows = (LinearLayout) form.get().findViewById(R.id.lift_form_locations);
		((WidgetActionRow) rows.getChildAt(row)).fireClick();
		// The click on the row starts the city picker; its intent is read from the form's shadow
		// and launched separately.
		Intent intent = shadowOf(form.get()).getNextStartedActivity();
		// The form is paused while the picker runs and resumed once the picker finishes, so it
		// goes through the same lifecycle as behind a real picker.
		form.pause();
		CityActivity city = launch(CityActivity.class, intent);
		final ListView list = (ListView) city.findViewById(R.id.cityDialogListView);
		final String wanted = name;
		waitFor("the cities", new Condition() {
			public boolean holds() {
				return names(list).contains(wanted);
			}
		});
		// the city's own row, after the favourites the picker lists first
		int position = names(list).lastIndexOf(name);
		// setSelection brings the row into the visible range and the idle lets the list lay out,
		// so the child index computed below exists; for example, position 12 with first visible
		// position 10 is child 2.
		list.setSelection(position);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		list.performItemClick(list.getChildAt(position - list.getFirstVisiblePosition()), position, list.getItemIdAtPosition(position));
		// A picked city must close the picker, otherwise the form would be resumed under a picker
		// that is still open.
		assertTrue(city.isFinishing());
		form.resume();
		settle();
	}

	/**
	 * Collects the city names of the CountryListItem rows in adapter order and skips any other
	 * item type; it gives an empty list while no adapter is set, so the wait in pickCity keeps
	 * polling instead of failing.
	 */
	static List<String> names(ListView list) {
		List<String> names = new ArrayList<String>();
		for (int i = 0; list.getAdapter() != null && i < list.getAdapter().getCount(); i++) {
			Object item = list.getAdapter().getItem(i);
			if (item instanceof CountryListItem) {
				names.add(((CountryListItem) item).cityName);
			}
		}
		return names;
	}

	/** Adds seats with the seat counter's plus button. */
	static void addSeats(PostDetailActivity form, int seats) {
		// Each click adds one seat; 0 leaves the counter as it is, which the refused-offer test
		// relies on.
		for (int i = 0; i < seats; i++) {
			form.bidWidget.findViewById(ResourceIds.counterPlus).performClick();
		}
	}

	/** Sends the form to the price screen and waits for its pricing. */
	static PostSendActivity priceScreen(PostDetailActivity form) {
		// If the form's validation refuses the submit, no activity starts and next fails here.
		click(form, R.id.lift_form_submit);
		final PostSendActivity send = next(form, PostSendActivity.class);
		// The tests later click this same view to send the lift, so it must not be clicked before
		// the pricing has enabled it.
		waitFor("the pricing", new Condition() {
			public boolean holds() {
				return send.findViewById(ResourceIds.resource2131230872).isEnabled();
			}
		});
		return send;
	}

	/** The hash ids of the user's lifts the server lists (single or regular). */
	static List<String> myLifts(boolean regular) throws Exception {
		// Only page 1 is read, from the repetitive list for regular lifts and from the single list
		// otherwise.
		String url = regular ? new RepetitiveLiftsRequest(1).getUrl() : new SingleLiftsRequest(1).getUrl();
		// The body is a JSON array of rows, each holding a "Lift" object whose hash_id is
		// collected.
		JSONArray rows = new JSONArray(HttpHelper.fetchBodyWithAuth(null, url, USER, PASSWORD));
		List<String> hashIds = new ArrayList<String>();
		for (int i = 0; i < rows.length(); i++) {
			hashIds.add(rows.getJSONObject(i).getJSONObject("Lift").getString("hash_id"));
		}
		return hashIds;
	}

	/** The one lift listed now that was not before. */
	static String newLift(List<String> before, List<String> after) {
		// A copy keeps the caller's list unchanged; removeAll drops every id seen before, and the
		// assertion message shows the leftovers when there are zero or several.
		List<String> added = new ArrayList<String>(after);
		added.removeAll(before);
		assertEquals(added.toString(), 1, added.size());
		return added.get(0);
	}

	/** The lift as the server stores it (GET /api/getLift). */
	static JSONObject storedLift(String hashId) throws Exception {
		// A missing lift fails with its hash id before the body is parsed as JSON.
		String body = HttpHelper.fetchBodyWithAuth(null, new GetLiftRequest(hashId).getUrl(), USER, PASSWORD);
		assertNotNull("no lift " + hashId, body);
		return new JSONObject(body);
	}

	/**
	 * Keeps the stored order of the cities, so "[101, 102]" means Berlin first and the comparison
	 * checks the route's direction.
	 */
	static List<Integer> cityIds(JSONObject lift) throws Exception {
		List<Integer> ids = new ArrayList<Integer>();
		JSONArray cities = lift.getJSONArray("cities");
		for (int i = 0; i < cities.length(); i++) {
			ids.add(cities.getJSONObject(i).getInt("id"));
		}
		return ids;
	}

	/** The server's pricing option for cash bookings between the two cities. */
	static JSONObject cashPricing(int from, int to) throws Exception {
		// The query is built by hand: each location[] value is the JSON {"id":N}, URL-encoded, so
		// 101 and 102 give location[]={"id":101}&location[]={"id":102}& with a trailing ampersand.
		String url = BaseRequest.getBaseUrl() + "/api/pricing?location%5B%5D=%7B%22id%22:" + from
				+ "%7D&location%5B%5D=%7B%22id%22:" + to + "%7D&";
		// Only booking_cash_option is returned; the tests read its recommended_price, min, max and
		// description.
		return new JSONObject(HttpHelper.fetchBodyWithAuth(null, url, USER, PASSWORD)).getJSONObject("booking_cash_option");
	}

	/**
	 * Depth-first search that checks the view itself before its children and returns the first
	 * match in child order, or null when none exists.
	 */
	static <T extends View> T find(View view, Class<T> type) {
		if (type.isInstance(view)) {
			return type.cast(view);
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				T found = find(((ViewGroup) view).getChildAt(i), type);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}

	/**
	 * The price exactly as the row displays it, formatting included.
	 */
	static String value(OptionsDialog priceRow) {
		return ((TextView) priceRow.findViewById(R.id.widget_dialog_value)).getText().toString();
	}

	@Test
	public void postingASingleOfferStoresItsRouteDateSeatsAndPrice() throws Exception {
		// The snapshot before posting lets newLift single out the lift this test adds.
		List<String> before = myLifts(false);
		LocalDate date = LocalDate.now().plusDays(3);
		PostDetailActivity detail = singleOffer(date);
		addSeats(detail, 2);

		PostSendActivity send = priceScreen(detail);
		// The expected price is read from the server, so the test follows whatever the pricing
		// returns instead of a fixed number.
		int recommended = cashPricing(101, 102).getInt("recommended_price");
		// The price is left untouched, so the stored price should equal the recommended one.
		click(send, ResourceIds.resource2131230872);
		PostSuccessActivity success = next(send, PostSuccessActivity.class);

		JSONObject lift = storedLift(newLift(before, myLifts(false)));
		assertEquals("b", lift.getString("type"));
		assertEquals("[101, 102]", cityIds(lift).toString());
		assertEquals(date.toString(), lift.getString("date"));
		assertEquals(2, lift.getInt("seats"));
		// Compared as text, so a recommended 19 must be stored as "19".
		assertEquals(String.valueOf(recommended), lift.getString("price"));
		// cash bookings, the pricing's default
		assertEquals(1, lift.getInt("booking_active"));
		assertEquals("public", lift.getJSONObject("display_rights").getJSONObject("driver_phone_mobile").getString("display_right"));

		// "Done" leads to the single lifts
		ListView rows = (ListView) success.findViewById(R.id.post_success_list);
		// The last row of the success list is "Done"; getView builds it with no convertView to
		// reach its button.
		View done = rows.getAdapter().getView(rows.getAdapter().getCount() - 1, null, rows);
		assertEquals(success.getString(R.string.post_success_action), ((TextView) done.findViewById(android.R.id.button1)).getText().toString());
		done.findViewById(android.R.id.button1).performClick();
		HomeActivity home = next(success, HomeActivity.class);
		assertEquals("select_lift_tab_single", ((TabHost) home.findViewById(android.R.id.tabhost)).getCurrentTabTag());
	}

	@Test
	public void aRepeatingRequestStoresItsWeekdays() throws Exception {
		// A repeating lift is listed among the regular lifts, so this snapshot uses the repetitive
		// list.
		List<String> before = myLifts(true);
		// The search button with the alternative repetition button gives a repeating request,
		// stored with type "s".
		ActivityController<PostDetailActivity> form = detailForm(R.id.post_type_search_button, R.id.post_repetition_next_alt);
		PostDetailActivity detail = form.get();
		pickCity(form, 0, "Hamburg");
		pickCity(form, 1, "Berlin");
		addSeats(detail, 1);

		// Opens the days dialog from the form's days row.
		detail.daysDialog.findViewById(R.id.widget_dialog_row).performClick();
		AlertDialog days = (AlertDialog) ShadowDialog.getLatestDialog();
		List<SelectionItemView> items = new ArrayList<SelectionItemView>();
		collect(days.getWindow().getDecorView(), items);
		for (SelectionItemView item : items) {
			String title = ((TextView) item.findViewById(ResourceIds.resource2131230951)).getText().toString();
			// Only the Monday and Wednesday rows have their inner view clicked; every other row
			// stays as it was, so exactly these two days are stored.
			if (title.equals(detail.getString(AttrIds.resIdMonday)) || title.equals(detail.getString(AttrIds.resIdWednesday))) {
				item.findViewById(ResourceIds.resource2131230949).performClick();
			}
		}
		// Confirming closes the dialog and hands the chosen days to the form.
		days.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		settle();

		PostSendActivity send = priceScreen(detail);
		click(send, ResourceIds.resource2131230872);
		// Unlike the single offer, this path returns straight to Home without a success screen.
		next(send, HomeActivity.class);

		JSONObject lift = storedLift(newLift(before, myLifts(true)));
		assertEquals("s", lift.getString("type"));
		// The reversed route, Hamburg to Berlin, is kept in that order.
		assertEquals("[102, 101]", cityIds(lift).toString());
		// Days are stored as lower-case English names in week order, not weekly every other time.
		assertEquals("[\"monday\",\"wednesday\"]", lift.getJSONObject("repetition").getJSONArray("days").toString());
		assertFalse(lift.getJSONObject("repetition").getBoolean("is_biweekly"));
		assertEquals(1, lift.getInt("seats"));
	}

	/**
	 * Unlike find, gathers every match, and does not look inside a SelectionItemView for further
	 * ones.
	 */
	static void collect(View view, List<SelectionItemView> items) {
		if (view instanceof SelectionItemView) {
			items.add((SelectionItemView) view);
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				collect(((ViewGroup) view).getChildAt(i), items);
			}
		}
	}

	@Test
	public void anOfferWithoutSeatsIsRefusedWithTheValidatorsMessage() throws Exception {
		List<String> before = myLifts(false);
		PostDetailActivity detail = singleOffer(LocalDate.now().plusDays(3));

		// No seats were added, so the count is zero.
		click(detail, R.id.lift_form_submit);

		// The toast text ends with a newline after the message, and the comparison includes it.
		assertEquals(detail.getString(Strings.errorNoSeats) + "\n", ShadowToast.getTextOfLatestToast());
		assertNull(shadowOf(detail).getNextStartedActivity());
		// Nothing was posted: the server's list equals the snapshot.
		assertEquals(before, myLifts(false));
	}

	@Test
	public void thePriceScreenShowsTheRecommendedPriceAndLimits() throws Exception {
		PostDetailActivity detail = singleOffer(LocalDate.now().plusDays(3));
		addSeats(detail, 1);

		PostSendActivity send = priceScreen(detail);
		JSONObject cash = cashPricing(101, 102);
		// The first OptionsDialog in the form is the price row.
		OptionsDialog priceRow = find(send.findViewById(R.id.post_send_form), OptionsDialog.class);
		// The recommended integer is shown with two decimals under the default locale, e.g. 19
		// becomes "19.00" in English, before formatPrice.
		assertEquals(TextNormalizer.formatPrice(String.format("%.2f", (double) cash.getInt("recommended_price")), 1), value(priceRow));
		assertTrue(visibleTexts(send.findViewById(R.id.post_send_form)).contains(cash.getString("description")));

		// Opens the LiftPriceDialog from the price row.
		priceRow.findViewById(R.id.widget_dialog_row).performClick();
		LiftPriceDialog dialog = (LiftPriceDialog) ShadowDialog.getLatestDialog();
		// the lowest price, then a hundred more: held at the highest
		dialog.findViewById(ResourceIds.resource2131231071).performClick();
		// The first control sets the price to the server's minimum, shown in the dialog title.
		assertEquals(TextNormalizer.formatPrice(String.valueOf(cash.getInt("min")), 1), shadowOf(dialog).getTitle().toString());
		dialog.findViewById(ResourceIds.resource2131231072).findViewById(R.id.widget_picker_increment).performClick();
		// The increment cannot go past the maximum, so the title shows max.
		assertEquals(TextNormalizer.formatPrice(String.valueOf(cash.getInt("max")), 1), shadowOf(dialog).getTitle().toString());
		// The row already shows the new price while the dialog is still open.
		assertEquals(TextNormalizer.formatPrice(String.format("%.2f", (double) cash.getInt("max")), 1), value(priceRow));
	}

	/** Home's single lifts tab with its list loaded. */
	static ListView singleLifts(HomeActivity home, final int count) {
		((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTabByTag("select_lift_tab_single");
		// The tab's list is only looked up after the switch has settled.
		settle();
		final ListView list = (ListView) home.findViewById(R.id.listView);
		// Waits until the list has count rows, three for the seeded user.
		waitForRows("the lifts", list, count);
		return list;
	}

	@Test
	public void editingALiftChangesTheStoredLift() throws Exception {
		// The stored state before editing, for comparing field by field afterwards.
		JSONObject before = storedLift("l5m6u7c8");
		HomeActivity home = home();
		ListView list = singleLifts(home, 3);
		// Berlin via Leipzig to Munich, without bookings
		list.performItemClick(list.getChildAt(0), 0, 0);
		// A lift without bookings opens LiftDetailActivity, while the booked lift in the later
		// tests opens LiftScrollActivity.
		LiftDetailActivity lift = next(home, LiftDetailActivity.class);
		selectMenuItem(lift, R.id.menuLiftEdit);
		PostDetailActivity detail = next(lift, PostDetailActivity.class);
		// The edit form comes prefilled with the stored seat count.
		assertEquals(String.valueOf(before.getInt("seats")), ((TextView) detail.bidWidget.findViewById(android.R.id.text2)).getText().toString());

		addSeats(detail, 1);
		((EditText) detail.findViewById(R.id.lift_form_comment)).setText("Room for a bike.");
		PostSendActivity send = priceScreen(detail);
		click(send, ResourceIds.resource2131230872);
		next(send, HomeActivity.class);

		JSONObject after = storedLift("l5m6u7c8");
		// Only seats and comment change; route, date and price must stay as they were.
		assertEquals(before.getInt("seats") + 1, after.getInt("seats"));
		assertEquals("Room for a bike.", after.getString("comment"));
		assertEquals(cityIds(before), cityIds(after));
		assertEquals(before.getString("date"), after.getString("date"));
		assertEquals(before.getString("price"), after.getString("price"));
	}

	/** Picks the driver's first reason to delete the lift in the dialog, says why and sends it. */
	static void giveFirstReason(AlertDialog reasons) {
		// The first RadioGroup in the dialog holds the reasons.
		RadioGroup group = find(reasons.getWindow().getDecorView(), RadioGroup.class);
		// Checking the text first catches a reordered reason list before a wrong reason is sent.
		assertEquals("I can't drive on this date.", ((RadioButton) group.getChildAt(0)).getText().toString());
		((RadioButton) group.getChildAt(0)).setChecked(true);
		((EditText) reasons.findViewById(ResourceIds.reasonInput)).setText("Sorry");
		// The positive button sends the reason and the comment together.
		reasons.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
	}

	@Test
	public void aLiftWithBookingsIsEditedAndDeletedFromItsPages() throws Exception {
		HomeActivity home = home();
		final ListView list = singleLifts(home, 3);
		// Berlin to Hamburg, with a confirmed and a waiting booking
		list.performItemClick(list.getChildAt(1), 1, 1);
		LiftScrollActivity lift = next(home, LiftScrollActivity.class);
		selectMenuItem(lift, R.id.menuLiftEdit);
		PostDetailActivity detail = next(lift, PostDetailActivity.class);
		((EditText) detail.findViewById(R.id.lift_form_comment)).setText("Room for a bike.");
		PostSendActivity send = priceScreen(detail);
		click(send, ResourceIds.resource2131230872);
		next(send, HomeActivity.class);
		// The edit is checked on the server before the same lift is deleted.
		assertEquals("Room for a bike.", storedLift("l1b2e3r4").getString("comment"));

		// Row 1 is still the booked lift after editing, so the same position reopens it.
		list.performItemClick(list.getChildAt(1), 1, 1);
		final LiftScrollActivity again = next(home, LiftScrollActivity.class);
		selectMenuItem(again, R.id.menuLiftDelete);
		// The reasons fragment appears later, so the test waits for its tag before reading the
		// dialog.
		waitFor("the reasons", new Condition() {
			public boolean holds() {
				return again.getSupportFragmentManager().findFragmentByTag("booking_cancel_fragment") != null;
			}
		});
		giveFirstReason((AlertDialog) ((DialogFragment) again.getSupportFragmentManager()
				.findFragmentByTag("booking_cancel_fragment")).getDialog());
		// The lift's page finishes itself once the deletion has gone through.
		waitFor("the lift's page to close", new Condition() {
			public boolean holds() {
				return again.isFinishing();
			}
		});
		// The lift is gone from the server, and Home's list drops to two rows.
		assertFalse(myLifts(false).contains("l1b2e3r4"));
		waitForRows("the list without it", list, 2);
	}

	@Test
	public void deletingALiftWithBookingsAsksForAReasonAndRemovesIt() throws Exception {
		// The seeded booked lift must exist before deletion.
		assertTrue(myLifts(false).contains("l1b2e3r4"));
		HomeActivity home = home();
		final ListView list = singleLifts(home, 3);
		// Berlin to Hamburg, with a confirmed and a waiting booking
		list.getOnItemLongClickListener().onItemLongClick(list, list.getChildAt(1), 1, 1);
		AlertDialog menu = (AlertDialog) ShadowDialog.getLatestDialog();
		// The first menu item starts the deletion.
		shadowOf(menu).clickOnItem(0);
		settle();
		Dialog latest = ShadowDialog.getLatestDialog();
		// An optional confirmation is a different AlertDialog with a positive button but no
		// RadioGroup; the reasons dialog has a RadioGroup, so it is never confirmed blindly.
		if (latest != menu && latest instanceof AlertDialog && ((AlertDialog) latest).getButton(DialogInterface.BUTTON_POSITIVE) != null
				&& find(latest.getWindow().getDecorView(), RadioGroup.class) == null) {
			// the question whether to cancel at all
			((AlertDialog) latest).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		}
		// The reasons dialog counts only once it is showing and its RadioGroup has at least one
		// option.
		waitFor("the reasons", new Condition() {
			public boolean holds() {
				Dialog dialog = ShadowDialog.getLatestDialog();
				return dialog != null && dialog.isShowing() && find(dialog.getWindow().getDecorView(), RadioGroup.class) != null
						&& find(dialog.getWindow().getDecorView(), RadioGroup.class).getChildCount() > 0;
			}
		});
		// Asking for the reason has not deleted anything yet.
		assertTrue(myLifts(false).contains("l1b2e3r4"));

		giveFirstReason((AlertDialog) ShadowDialog.getLatestDialog());
		// Polls the server; a failed request counts as not deleted yet rather than failing the
		// test.
		waitFor("the deletion", new Condition() {
			public boolean holds() {
				try {
					return !myLifts(false).contains("l1b2e3r4");
				} catch (Exception e) {
					return false;
				}
			}
		});
		waitForRows("the list without it", list, 2);
	}
}
