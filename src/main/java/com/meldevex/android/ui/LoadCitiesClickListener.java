/*
 * Starts finding the device location when clicked, provided a network is available. It shows a
 * cancelable spinner dialog whose cancel stops location updates through CancelTaskListener. It
 * then creates a LocationFinder, passing the city activity twice to its constructor. Both the
 * dialog and the finder are stored on the activity.
 */
package com.meldevex.android.ui;

import android.app.ProgressDialog;
import android.view.View;

import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.StringIds;
import com.meldevex.android.util.HttpHelper;
import com.meldevex.android.util.LocationFinder;

final class LoadCitiesClickListener implements View.OnClickListener {

    /** Activity the listener is bound to. */
    final CityActivity activity;

    /**
     * Creates new instance of listener bound to specified activity.
     * @param initActivity Parent activity
     */
    LoadCitiesClickListener(final CityActivity initActivity) {
        this.activity = initActivity;
    }

    @Override
    public final void onClick(final View view) {

        // Without a network the click does nothing and shows no message.
        if (HttpHelper.isNetworkAvailable()) {
            // A dialog already showing blocks the whole step, so repeated taps do not start a
            // second finder.
            if (this.activity.progressDialog2 == null || !this.activity.progressDialog2.isShowing()) {
                this.activity.progressDialog2 = new ProgressDialog(this.activity);
                this.activity.progressDialog2.setCancelable(true);
                // Style 0 is the spinner style.
                this.activity.progressDialog2.setProgressStyle(0);
                this.activity.progressDialog2.setMessage(activity.getString(StringIds.locationProgressMessage));
                this.activity.progressDialog2.
                        setOnCancelListener(new CancelTaskListener(this));

                try {
                    this.activity.progressDialog2.show();
                } catch (Exception e) {
                    // A failed show is recorded with RegistrationStatus, but the finder is still
                    // created.
                    RegistrationStatus.markError();
                }

                // Stored on the activity so the cancel listener can stop its updates.
                this.activity.locationUpdater = new LocationFinder(this.activity, this.activity);
            }
        }
    }
}
