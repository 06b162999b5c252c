/*
 * Guava function that turns a RatingItem into a key/score pair for the rating body.
 */
package com.meldevex.android.network;

import android.util.Pair;

import com.meldevex.android.feedback.Answer;
import com.meldevex.android.feedback.RatingItem;
import com.google.common.base.Function;
import com.google.common.base.Optional;

final class RideStatusMapper implements Function {
    final BookingService service;

    RideStatusMapper(final BookingService service) {
        super();
        this.service = service;
    }

    @Override
    public final Object apply(final Object o) {
        final RatingItem ratingItem = (RatingItem)o;
        final Optional<Answer> answer = ratingItem.getAnswer();
        if (answer.isPresent()) {
            // An answer of Yes maps to 1 and any other answer to 0, keyed by the item's key.
            return new Pair<>(ratingItem.getKey(), Integer.valueOf((answer.get() == Answer.Yes) ? 1 : 0));
        }
        // An unanswered item becomes the pair ("-1", -1) instead of being dropped.
        return new Pair<>("-1", Integer.valueOf(-1));
    }
}
