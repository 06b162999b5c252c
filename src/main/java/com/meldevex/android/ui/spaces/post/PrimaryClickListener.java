package com.meldevex.android.ui.spaces.post;

import android.view.View;

/**
 * The class is responsible for passing the widget value to the lift parameters
 * on click
 *
 */
final class PrimaryClickListener implements View.OnClickListener {

    /**
     * Copies the bid widget value into the seats (the max detour field).
     */
    final PostDetailActivity activity;

    /**
     * The constructor
     *
     * @param activity
     */
    PrimaryClickListener(final PostDetailActivity activity) {

        super();

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Skipped while the parameters are not loaded yet.
        if (this.activity.liftParameters != null)
            this.activity.liftParameters.setSeats(this.activity.bidWidget.getValue());
    }
}
