/*
 * Guava predicate that is true for a RatingItem whose answer is absent. Callers must pass
 * RatingItem objects, because anything else throws ClassCastException.
 */
package com.meldevex.android.feedback;

import com.google.common.base.Predicate;

final class UnansweredPredicate implements Predicate {

	UnansweredPredicate(RatingForm form) {
	}

	@Override
	public final boolean apply(Object arg0) {
		final RatingItem item = (RatingItem) arg0;
		return !item.getAnswer().isPresent();
	}

}
