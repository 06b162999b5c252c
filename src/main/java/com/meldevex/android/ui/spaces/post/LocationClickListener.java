package com.meldevex.android.ui.spaces.post;

import android.view.View;

/**
 * The class is implementation of a location click listener
 *
 */
final class LocationClickListener implements View.OnClickListener {

    /**
     * Held so the click can be handed to the activity.
     */
    final PostDetailActivity activity;

    /**
     * The constructor
     *
     * @param activity
     */
    LocationClickListener(final PostDetailActivity activity) {

        super();

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The clicked view is passed on so the activity can tell which location was hit.
        this.activity.onLocationClick(view);
    }
}
