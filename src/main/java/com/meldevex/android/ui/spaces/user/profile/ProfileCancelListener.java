/*
 * Finishes the host profile activity when the user cancels the progress dialog shown during the
 * first ratings load.
 */
package com.meldevex.android.ui.spaces.user.profile;

import android.content.DialogInterface;

final class ProfileCancelListener implements DialogInterface.OnCancelListener {

    final UserReviewsFragment fragment;

    ProfileCancelListener(UserReviewsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        fragment.activity.finish();
    }
}
