/*
 * Stores the answer from one rating widget on the question it was created for, as an optional yes
 * or no.
 */
package com.meldevex.android.ui.spaces.user.rating;

import com.meldevex.android.feedback.Answer;
import com.meldevex.android.feedback.RatingItem;
import com.google.common.base.Optional;

final class RatingAnswerListener implements RatingCallback {

    final UserRatingFragment ratingFragment;
    final RatingItem question;

    RatingAnswerListener(UserRatingFragment ratingFragment, RatingItem question) {
        this.ratingFragment = ratingFragment;
        this.question = question;
    }

    @Override
    public final void onAnswer(int answer) {
        RatingItem item = question;
        Optional opt = Optional.absent();

        // 0 maps to No and 1 maps to Yes. Any other value, such as -1 for no answer, sets an
        // absent optional, which clears an earlier answer.
        if (answer == 0) {
            opt = Optional.of(Answer.No);
        } else if (1 == answer) {
            opt = Optional.of(Answer.Yes);
        }

        item.setAnswer(opt);
    }
}
