/*
 * Handles the result of loading a rating form. It hides the progress dialog, reports errors, or
 * stores the form on the fragment, fills the header views and avatar, and builds one yes/no widget
 * per rating question. It then resets the star bar and binds it to the new form. The watchers,
 * listeners and submit button then read or write the fragment's form field.
 */
package com.meldevex.android.ui.spaces.user.rating;

import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.meldevex.android.api.ApiResult;
import com.meldevex.android.feedback.FeedbackData;
import com.meldevex.android.feedback.RatingItem;
import com.meldevex.android.api2.BaseRequest;
import com.meldevex.android.util.ImageLoader;
import com.google.common.base.Strings;

import java.util.List;

import rx.util.functions.Action1;

final class LoadRatingAction implements Action1 {

    final UserRatingFragment fragment;

    LoadRatingAction(UserRatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void call(Object result) {

        ApiResult<FeedbackData> apiResult =
                (ApiResult<FeedbackData>) result;

        // Progress is hidden before branching, so both the error path and the success path clear
        // it.
        fragment.hideProgress();

        if (apiResult.hasError()) {
            // true tells the fragment's error handler that the failure happened while loading, not
            // while submitting.
            fragment.onRequestError(apiResult, true);
        } else {
            // The fragment's form is replaced on every load, including one that yields a null
            // value. The comment watcher, star bar and submit read this field.
            fragment.form = apiResult.getValue();

            if (fragment.form != null) {
                fragment.getActivity().setTitle(fragment.form.getRatingForm().getSubject());

                fragment.driverNameView.setText(fragment.form.getRatedUser().getName());
                fragment.driverInfoView.setText(fragment.form.getRatedUser().getAgeGroup());
                fragment.passengerNameView.setText(fragment.form.getTrip().formatRoute());
                fragment.passengerInfoView.setText(fragment.form.getTrip().getLiftDate());

                String imageUrl = fragment.form.getRatedUser().getProfilePicture();

                // A null or empty picture path leaves the avatar as it is. Otherwise the base URL
                // and the path are joined directly, with no separator added between them.
                if (!Strings.isNullOrEmpty(imageUrl)) {
                    imageUrl = String.format("%s%s", BaseRequest.getBaseUrl(), imageUrl);
                    ImageLoader.display(fragment.avatarImage, imageUrl);
                }

                List<RatingItem> items = fragment.form.getRatingForm().getItems();
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);

                fragment.answersContainer.removeAllViews();
                for (RatingItem item : items) {

                    // Rows from an earlier load are cleared above, so loading the form again
                    // after a resume shows a single set.
                    RatingWidget widget = new RatingWidget(fragment.getActivity());
                    widget.setLayoutParams(layoutParams);
                    widget.setTitle(item.getText());
                    // Each widget gets its own listener tied to its item, so a switch change sets
                    // the answer on that question only.
                    widget.setListener(new RatingAnswerListener(fragment, item));
                    fragment.answersContainer.addView(widget);
                }

                fragment.descriptionView.setText(fragment.form.getRatingForm().getRatingQuestion());
                // The bar is reset before the new listener is attached, so the reset is not
                // written into the newly loaded form.
                fragment.ratingBar.setRating(0F);
                fragment.ratingBar.setOnRatingBarChangeListener(new RatingBarListener(fragment, fragment.form));
            }
        }
    }
}
