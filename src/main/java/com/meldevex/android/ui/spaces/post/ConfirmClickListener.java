package com.meldevex.android.ui.spaces.post;

import android.content.DialogInterface;

/**
 * The class is a UI event responder
 *
 */
final class ConfirmClickListener implements DialogInterface.OnClickListener {

    /**
     * Refreshes the days text when the repetition dialog is confirmed.
     */
    final PostDetailActivity activity;

    /**
     * The constructor
     *
     * @param activity
     */
    ConfirmClickListener(final PostDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {

        // Runs for any button, since the button index is ignored.
        this.activity.updateDaysText();
    }
}
