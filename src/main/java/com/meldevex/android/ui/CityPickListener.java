/*
 * Handles a tap in the nearby-city dialog by taking the CountryListItem at the tapped index from
 * the load task's list. It copies that item into saved search preferences or the activity's
 * selected city, then closes the activity. The destination depends on the activity's picker type:
 * the "from" location, the "to" location, or otherwise the in-memory selected city.
 */
package com.meldevex.android.ui;

import android.content.DialogInterface;

import com.meldevex.android.model.SearchLocation;
import com.meldevex.android.model.SearchPreferences;

final class CityPickListener implements DialogInterface.OnClickListener {

    final CityLoadTask task;

    CityPickListener(final CityLoadTask initTask) {
        this.task = initTask;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // The index relies on the dialog listing cities in the same order as the task's list.
        CountryListItem item = (CountryListItem) this.task.cities.get(which);
        SearchPreferences prefs = new SearchPreferences(this.task.activity.getApplicationContext());
        // compareTo throws NullPointerException when pickerType is null, so the picker type must
        // be set before a tap.
        if ("search_city_from".compareTo(this.task.activity.pickerType) == 0) {
            SearchLocation fromLocation = prefs.getFromLocation();
            // Uses the same field mapping as CitySelectListener, so both selection paths store
            // identical data.
            fromLocation.cityName = item.cityName;
            fromLocation.cityId = item.countryId;
            fromLocation.countryId = item.groupIndex;
            fromLocation.countryName = item.dialingCode;
            prefs.saveFromLocation(fromLocation);
        } else if ("search_city_to".compareTo(this.task.activity.pickerType) == 0) {
            SearchLocation toLocation = prefs.getToLocation();
            toLocation.cityName = item.cityName;
            toLocation.cityId = item.countryId;
            toLocation.countryId = item.groupIndex;
            toLocation.countryName = item.dialingCode;
            prefs.saveToLocation(toLocation);
        } else if (this.task.activity.selectedCity != null) {
            this.task.activity.selectedCity.cityName = item.cityName;
            this.task.activity.selectedCity.cityId = item.countryId;
            this.task.activity.selectedCity.countryId = item.groupIndex;
            this.task.activity.selectedCity.countryName = item.dialingCode;
        }

        // Finishes the activity on every path, including when no destination was updated.
        this.task.activity.finish();
    }
}
