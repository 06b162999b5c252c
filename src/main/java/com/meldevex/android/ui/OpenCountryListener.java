/*
 * Opens CountryActivity from the city activity with an explicit intent carrying no extras. The
 * city activity is not finished.
 */
package com.meldevex.android.ui;

import android.content.Intent;
import android.view.View;

final class OpenCountryListener implements View.OnClickListener {

    final CityActivity activity;

    OpenCountryListener(final CityActivity initActivity) {
        this.activity = initActivity;
    }

    @Override
    public final void onClick(final View view) {
        Intent intent = new Intent(this.activity, CountryActivity.class);
        this.activity.startActivity(intent);
    }
}
