package com.meldevex.android.ui.spaces.user.rating;

import android.view.View;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.api.ApiResult;

import rx.Observable;

/**
 * Sends the fragment's current rating form for the rated user when submit is pressed, and passes
 * the result to SubmitAction.
 */
final class SubmitClickListener implements View.OnClickListener {

    final UserRatingFragment fragment;

    SubmitClickListener(UserRatingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {

        // Disabling the button blocks repeated submits until SubmitAction re-enables it.
        view.setEnabled(false);

        Observable<ApiResult<Void>> observable = CarpoolingApplication.getInstance().getApiClient()
                .getRatingApi()
                .submitRating(fragment.userId, fragment.form.getRatingForm());

        // The subscription is kept on the fragment so that onPause can cancel it.
        fragment.submitSubscription = observable.subscribe(new SubmitAction(this, view));
    }
}
