/*
 * Holds a rating form parsed from JSON: a subject, a rating question and one RatingItem per
 * non-empty entry of the questions object. The star rating and comment are added later through the
 * setters. hasUnansweredQuestions checks the items with UnansweredPredicate.
 */
package com.meldevex.android.feedback;

import com.google.common.base.Strings;
import com.google.common.base.Optional;
import com.google.common.collect.Iterables;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

public final class RatingForm {

	private String subject;
	private String ratingQuestion;
	private List<RatingItem> items;
	/**
	 * Stays absent until setRating receives a value in range.
	 */
	private Optional<Integer> rating = Optional.absent();
	private String comment;

	public RatingForm(JSONObject json) {
		if (json != null) {
			this.subject = json.optString("subject");
			this.ratingQuestion = json.optString("rating_question");
			// Without a questions object, items stays null and hasUnansweredQuestions reports
			// false. Each key becomes an item key and its value the item text. Entries whose
			// optString value is empty, such as a missing or "" text, are skipped.
			final JSONObject questions = json.optJSONObject("questions");
			if (questions != null) {
				final ArrayList<RatingItem> items = new ArrayList<RatingItem>();
				final Iterator<String> keys = questions.keys();
				while (keys.hasNext()) {
					final String key = keys.next();
					final String text = questions.optString(key);
					if (!Strings.isNullOrEmpty(text)) {
						items.add(new RatingItem(key, text));
					}
				}
				this.items = items;
			}
		}
	}

	public final String getSubject() {
		return this.subject;
	}

	/**
	 * Only 1 to 5 is stored. Zero, negative values and values above 5 are ignored and keep the
	 * previous rating, so setRating(3) followed by setRating(7) leaves 3.
	 */
	public final void setRating(final int rating) {
		if (rating > 0 && rating <= 5) {
			this.rating = Optional.of(rating);
		}
	}

	public final void setComment(final String comment) {
		this.comment = comment;
	}

	public final String getRatingQuestion() {
		return this.ratingQuestion;
	}

	public final Optional<Integer> getRating() {
		return this.rating;
	}

	public final List<RatingItem> getItems() {
		return this.items;
	}

	public final String getComment() {
		return this.comment;
	}

	public final boolean hasUnansweredQuestions() {
		return this.items != null && Iterables.any(this.items, new UnansweredPredicate(this));
	}

}
