/*
 * Writes star-bar changes into the rating form captured at construction, as a whole number.
 */
package com.meldevex.android.ui.spaces.user.rating;

import android.widget.RatingBar;

import com.meldevex.android.feedback.FeedbackData;

final class RatingBarListener implements RatingBar.OnRatingBarChangeListener {

    final UserRatingFragment fragment;
    final FeedbackData form;

    RatingBarListener(UserRatingFragment fragment, FeedbackData form) {
        this.fragment = fragment;
        this.form = form;
    }

    @Override
    public final void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
        // Math.round rounds to the nearest integer with halves going up: 3.5 stars becomes 4 and
        // 2.4 becomes 2. fromUser is ignored, so changes made in code are also written.
        int r = Math.round(rating);
        form.getRatingForm().setRating(r);
    }
}
