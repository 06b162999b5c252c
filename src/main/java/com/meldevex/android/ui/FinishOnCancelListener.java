/*
 * Closes the city activity whenever a dialog this listener is attached to is cancelled, for
 * example by a back press.
 */
package com.meldevex.android.ui;

import android.content.DialogInterface;

final class FinishOnCancelListener implements DialogInterface.OnCancelListener {

    final CityActivity activity;

    FinishOnCancelListener(final CityActivity initActivity) {
        this.activity = initActivity;
    }

    @Override
    public final void onCancel(final DialogInterface dialog) {
        this.activity.finish();
    }
}
