package com.meldevex.android.ui;

import android.content.DialogInterface;

/**
 * Cancel location update listener.
 */
final class CancelTaskListener implements DialogInterface.OnCancelListener {

    /** Parent listener. */
    final LoadCitiesClickListener listener;

    /**
     * Creates new instance of listener for specified parent.
     * @param initListener Parent setup listener
     */
    CancelTaskListener(final LoadCitiesClickListener initListener) {
        this.listener = initListener;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        // Stops the location lookup when the progress dialog is cancelled; does nothing if no
        // lookup was started.
        if (this.listener.activity.locationUpdater != null) {
            this.listener.activity.locationUpdater.stopUpdates();
        }
    }
}
