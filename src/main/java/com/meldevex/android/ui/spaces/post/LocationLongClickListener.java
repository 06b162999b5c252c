package com.meldevex.android.ui.spaces.post;

import android.view.View;

/**
 * The class represents a UI event listener
 *
 */
final class LocationLongClickListener implements View.OnLongClickListener {

    /**
     * Forwards long clicks on a location to the activity.
     */
    final PostDetailActivity activity;

    /**
     * The constructor
     *
     * @param activity
     */
    LocationLongClickListener(final PostDetailActivity activity) {

        super();

        this.activity = activity;
    }

    @Override
    public boolean onLongClick(View view) {

        this.activity.onLocationLongClick(view);

        // Returning true consumes the long press, so no normal click follows.
        return true;
    }
}
