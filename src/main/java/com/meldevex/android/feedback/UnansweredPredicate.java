package com.meldevex.android.feedback;

import com.google.a.a.r;

/**
 * Matches a rating item that has no answer yet; the form argument is not kept.
 */
final class UnansweredPredicate implements r {

	UnansweredPredicate(RatingForm form) {
	}

	@Override
	public final boolean a(Object arg0) {
		final RatingItem item = (RatingItem) arg0;
		return !item.getAnswer().a();
	}

}
