/*
 * Callback from a rating widget: 1 means yes, 0 means no, and -1 means no answer.
 */
package com.meldevex.android.ui.spaces.user.rating;

public interface RatingCallback {

    void onAnswer(int answer);
}
