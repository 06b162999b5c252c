/*
 * Orders question pairs by their string key, so AddRatingRequest writes answers in a fixed order.
 */
package com.meldevex.android.api2;

import android.util.Pair;

import java.util.Comparator;

final class QuestionComparator implements Comparator {

	final AddRatingRequest owner;

	QuestionComparator(AddRatingRequest instance) {
		owner = instance;
	}

	@Override
	public final int compare(Object lhs, Object rhs) {
		Pair<String, Integer> first = (Pair<String, Integer>) lhs;
		Pair<String, Integer> second = (Pair<String, Integer>) rhs;
		// The comparison is lexicographic, so key 10 sorts before 2; a null key throws.
		return first.first.compareTo(second.first);
	}

}
