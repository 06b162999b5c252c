/*
 * Handles the result of submitting a rating. It re-enables the submit button, then reports an
 * error through the fragment or finishes the activity on success.
 */
package com.meldevex.android.ui.spaces.user.rating;

import android.view.View;

import com.meldevex.android.api.ApiResult;

import rx.util.functions.Action1;

final class SubmitAction implements Action1 {

    final SubmitClickListener clickListener;
    final View view;

    SubmitAction(SubmitClickListener clickListener, View view) {
        this.clickListener = clickListener;
        this.view = view;
    }

    @Override
    public final void call(Object obj) {
        ApiResult<Void> result = (ApiResult<Void>) obj;

        // This undoes the disabling done in SubmitClickListener, so the user can try again after
        // an error.
        view.setEnabled(true);

        if (result.hasError()) {
            // false marks the error as a submit failure rather than a load failure.
            clickListener.fragment.onRequestError(result, false);
        } else {
            clickListener.fragment.getActivity().finish();
        }
    }
}
