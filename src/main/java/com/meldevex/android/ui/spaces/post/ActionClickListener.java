package com.meldevex.android.ui.spaces.post;

import android.view.View;

/**
 * The class forwards the click to the activity
 *
 */
final class ActionClickListener implements View.OnClickListener {

    /**
     * Held so the click can be forwarded to the activity.
     */
    final PostDetailActivity activity;

    /**
     * The constructor
     *
     * @param activity
     */
    ActionClickListener(final PostDetailActivity activity) {

        super();

        this.activity = activity;

    }

    @Override
    public void onClick(View view) {

        // The clicked view is not passed on.
        this.activity.onActionClick();
    }
}
