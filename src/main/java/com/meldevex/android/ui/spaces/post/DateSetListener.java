package com.meldevex.android.ui.spaces.post;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * The class represents implementation of a {@link android.app.DatePickerDialog.OnDateSetListener}
 * callback facility
 *
 */
final class DateSetListener implements DatePickerDialog.OnDateSetListener {

    /**
     * On date set, stores the route widget value as the origin.
     */
    final PostDetailActivity activity;

    /**
     * The constructor
     *
     * @param activity
     */
    DateSetListener(final PostDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker datePicker, int i, int i2, int i3) {

        // The picked date values are ignored; this assumes liftParameters is not null.
        this.activity.liftParameters.setDate(this.activity.routeWidget.getDate());
    }
}
