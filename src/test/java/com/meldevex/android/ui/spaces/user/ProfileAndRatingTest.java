/*
 * Logged in as ben, the tests open the profile and rating screens through intents that carry their
 * parameters extras, then check what the screen shows and what the server replacement stored.
 * These screens load through threads that settle() does not count, so each wait repeats
 * sleepAndSettle for a bounded number of rounds and then leaves the check to an assertion.
 * server.ratings() holds the ratings the server has received and backs the submit checks.
 */
package com.meldevex.android.ui.spaces.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TabHost;

import com.meldevex.android.AppTestBase;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ui.spaces.user.profile.UserProfileActivity;
import com.meldevex.android.ui.spaces.user.rating.UserRatingActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileAndRatingTest extends AppTestBase {

	/**
	 * The user id passed to the profile screen and the booking hash passed to the rating screen.
	 */
	static final String ANNA = "a1f3c9e2";
	static final String BEN_BOOKING_ON_ANNAS_LIFT = "k1a2b3c4";

	@Test
	public void profileShowsTheUserAndHerCar() {
		loggedInAs("ben", "ben-secret");
		UserProfileActivity profile = openProfile(ANNA);
		List<String> texts = textsOnceShown(profile, "Anna Berger");
		assertTrue(texts.toString(), texts.contains("Anna Berger"));
		assertTrue(texts.toString(), texts.contains("Blue estate car"));
	}

	@Test
	public void answeredRatingIsStoredAndListedInTheReviews() {
		loggedInAs("ben", "ben-secret");
		UserRatingActivity rating = openRating(BEN_BOOKING_ON_ANNAS_LIFT);
		// All three questions are answered and the stars and text are set before submitting, so
		// the rating is complete.
		answerQuestions(rating, 3);
		((RatingBar) rating.findViewById(ResourceIds.resource2131231223)).setRating(4f);
		((EditText) rating.findViewById(ResourceIds.resource2131231213)).setText("Very pleasant ride");
		click(rating, ResourceIds.resource2131231214);
		waitForRatings(1);

		UserProfileActivity profile = openProfile(ANNA);
		textsOnceShown(profile, "Anna Berger");
		((TabHost) profile.findViewById(android.R.id.tabhost)).setCurrentTab(1);
		List<String> texts = textsOnceShown(profile, "Very pleasant ride");
		assertTrue(texts.toString(), texts.contains("Very pleasant ride"));
	}

	@Test
	public void aRotatedRatingFormShowsAgain() {
		loggedInAs("ben", "ben-secret");
		// The recreated activity builds its form anew, so formShown waits again before the
		// questions are answered.
		UserRatingActivity rating = formShown(recreate(openRating(BEN_BOOKING_ON_ANNAS_LIFT)));
		answerQuestions(rating, 3);
	}

	@Test
	public void ratingWithAnUnansweredQuestionIsHeldBack() {
		loggedInAs("ben", "ben-secret");
		UserRatingActivity rating = openRating(BEN_BOOKING_ON_ANNAS_LIFT);
		answerQuestions(rating, 2);
		click(rating, ResourceIds.resource2131231214);
		// The loop runs at most 100 rounds of at least 20 ms each, stopping at the first toast.
		for (int i = 0; i < 100 && ShadowToast.getLatestToast() == null; i++) {
			sleepAndSettle();
		}
		assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Please answer every question."));
		// A held-back rating must never reach the server.
		assertEquals(0, server.ratings().size());
	}

	private static UserProfileActivity openProfile(String userId) {
		// as LinkWebViewClient, ProfileClickListener and the search detail build it
		Intent intent = new Intent().putExtra("UserProfileActivity.EXTRA_PARAMETERS",
				new UserProfileActivity.API.Parameters(userId));
		UserProfileActivity activity = launch(UserProfileActivity.class, intent);
		// a device's TabHost selects the first tab when it is added, Robolectric's does not
		((TabHost) activity.findViewById(android.R.id.tabhost)).setCurrentTab(0);
		settle();
		return activity;
	}

	private static UserRatingActivity openRating(String bookingHash) {
		Intent intent = new Intent().putExtra("UserRatingActivity.EXTRA_PARAMETERS",
				new UserRatingActivity.API.Parameters(bookingHash));
		return formShown(launch(UserRatingActivity.class, intent));
	}

	/** The activity once its form shows; the form comes through Volley, whose threads settle() does not count. */
	private static UserRatingActivity formShown(UserRatingActivity activity) {
		// The loop runs at most 500 rounds and then returns even with an empty form;
		// answerQuestions' count check then fails.
		for (int i = 0; i < 500 && ((ViewGroup) activity.findViewById(ResourceIds.resource2131231211)).getChildCount() == 0; i++) {
			sleepAndSettle();
		}
		return activity;
	}

	private void waitForRatings(int count) {
		// With count 0 the loop still waits for one rating, for all 100 rounds if none comes, so a
		// late rating is caught before 0 is asserted.
		for (int i = 0; i < 100 && server.ratings().size() < Math.max(count, 1); i++) {
			sleepAndSettle();
		}
		assertEquals(count, server.ratings().size());
	}

	/** The screen's texts once the given one shows (the loaders' threads are not counted by settle). */
	private static List<String> textsOnceShown(UserProfileActivity activity, String text) {
		// The texts are read once before the loop, so a screen that already shows the text returns
		// at once; otherwise the last texts read are returned for the caller's assertion.
		List<String> texts = visibleTexts(activity.getWindow().getDecorView());
		for (int i = 0; i < 500 && !texts.contains(text); i++) {
			sleepAndSettle();
			texts = visibleTexts(activity.getWindow().getDecorView());
		}
		return texts;
	}

	private static void sleepAndSettle() {
		try {
			Thread.sleep(20);
		} catch (InterruptedException e) {
			// Unlike the base's helpers, an interrupt here ends the test instead of returning
			// quietly.
			throw new RuntimeException(e);
		}
		settle();
	}

	/** Says yes to the first questions of the form. */
	private static void answerQuestions(UserRatingActivity activity, int count) {
		ViewGroup answers = (ViewGroup) activity.findViewById(ResourceIds.resource2131231211);
		// The form must have exactly three questions, so count may be at most 3.
		assertEquals(3, answers.getChildCount());
		for (int i = 0; i < count; i++) {
			View yes = answers.getChildAt(i).findViewById(ResourceIds.tristateOn);
			yes.performClick();
		}
	}
}
