package com.meldevex.android.ui.spaces.post;

import android.view.View;

/**
 * The class is responsible for passing the widget value to the lift parameters
 * on click
 *
 */
final class TertiaryClickListener implements View.OnClickListener {

    /**
     * Copies the female-only checkbox value into the music flag.
     */
    final PostDetailActivity activity;

    /**
     * The constructor
     *
     * @param activity
     */
    TertiaryClickListener(final PostDetailActivity activity) {

        super();

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Skipped while the parameters are not loaded yet.
        if (this.activity.liftParameters != null) {

            this.activity.liftParameters.setWomenOnly(this.activity.femaleOnlyCheckbox.getValue());
        }
    }
}
