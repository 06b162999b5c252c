package com.meldevex.android.ui.spaces.post;

import android.view.View;

/**
 * The class is responsible for passing the widget value to the lift parameters
 * on click
 *
 */
final class SecondaryClickListener implements View.OnClickListener {

    /**
     * Copies the main checkbox value into the women-only flag.
     */
    final PostDetailActivity activity;

    /**
     * The constructor
     *
     * @param activity
     */
    SecondaryClickListener(final PostDetailActivity activity) {

        super();

        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Skipped while the parameters are not loaded yet.
        if (this.activity.liftParameters != null)
            this.activity.liftParameters.setSmoker(this.activity.mainCheckbox.getValue());
    }
}
