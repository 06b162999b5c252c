/*
 * Targets /api/addRating/<hash> and builds its form body: the question answers sorted by key, then
 * the rating and the comment, with answer values, rating and comment URL-encoded as UTF-8.
 */
package com.meldevex.android.api2;

import android.util.Pair;

import com.google.common.collect.ImmutableList;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Iterator;
import java.util.List;

public final class AddRatingRequest extends BaseRequest {

	public AddRatingRequest(String hash) {
		super(String.format("%s/%s", "/api/addRating", hash));
	}

	public final String buildRatingBody(List<Pair<String, Integer>> questions, int rating, String comment) {
		String result = null;
		try {
			StringBuilder sb = new StringBuilder();
			// A null question list sends no answers.
			if (questions != null) {
				com.google.common.collect.FluentIterable questionPairs = com.google.common.collect.FluentIterable.from(questions);
				// Sorting by key through QuestionComparator fixes the order; for example pairs
				// (b,2) and (a,5) with rating 4 and comment ok give
				// question[a]=5&question[b]=2&rating=4&comment=ok.
				ImmutableList<Pair<String, Integer>> sorted = questionPairs.toSortedList(new QuestionComparator(this));
				Iterator<Pair<String, Integer>> iter = sorted.iterator();
				while (iter.hasNext()) {
					Pair<String, Integer> next = iter.next();
					// The question key goes into the brackets as given; only the answer value is
					// encoded.
					sb.append(String.format("question[%s]", next.first));
					sb.append("=");
					sb.append(URLEncoder.encode(String.valueOf(next.second), "UTF-8"));
					// Each answer ends with & so the rating field can follow directly without a
					// leading separator.
					sb.append("&");
				}
			}

			// A null comment is still sent, as an empty comment= field.
			if (comment == null) {
				comment = "";
			}

			sb.append(URLEncoder.encode("rating", "UTF-8"));
			sb.append("=");
			sb.append(URLEncoder.encode(String.valueOf(rating), "UTF-8"));
			sb.append("&");
			sb.append(URLEncoder.encode("comment", "UTF-8"));
			sb.append("=");
			sb.append(URLEncoder.encode(comment, "UTF-8"));

			result = sb.toString();
		}
		catch (UnsupportedEncodingException e) {
			// A null result means encoding failed, so callers must handle null.
			result = null;
		}

		return result;
	}

}
