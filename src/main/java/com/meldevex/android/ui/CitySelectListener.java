/*
 * Handles a tap on a city row by copying the row's CountryListItem into the activity's selected
 * city. For the "from" and "to" pickers it also saves that city to search preferences. It then
 * hides the soft keyboard opened for the search field and finishes the activity.
 */
package com.meldevex.android.ui;

import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;

import com.meldevex.android.ResourceIds;
import com.meldevex.android.model.SearchPreferences;

/**
 * Select city listener.
 */
final class CitySelectListener implements AdapterView.OnItemClickListener {

    /** Parent activity. */
    final CityActivity activity;

    /**
     * Creates new instance of listener for specified activity.
     * @param initActivity Parent activity
     */
    CitySelectListener(final CityActivity initActivity) {
        this.activity = initActivity;
    }

    @Override
    public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {

        // The tapped row view must be a HeadedTextItemView, or the cast fails.
        HeadedTextItemView itemView = (HeadedTextItemView) view;
        CountryListItem item = itemView.item;
        String label = item.cityName + " " + item.countryId;
        // With no selected city, nothing is stored, but the keyboard is still hidden and the
        // activity still closes.
        if (this.activity.selectedCity != null) {
            this.activity.selectedCity.cityName = item.cityName;
            this.activity.selectedCity.cityId = item.countryId;
            this.activity.selectedCity.countryId = item.groupIndex;
            this.activity.selectedCity.countryName = item.dialingCode;
            // Comparing from the literal tolerates a null pickerType. Other picker types keep the
            // selection only in memory.
            if ("search_city_from".equals(this.activity.pickerType)) {
                (new SearchPreferences(this.activity.getApplicationContext())).saveFromLocation(this.activity.selectedCity);
            } else if ("search_city_to".equals(this.activity.pickerType)) {
                (new SearchPreferences(this.activity.getApplicationContext())).saveToLocation(this.activity.selectedCity);
            }
        }

        // The keyboard is hidden only when the search field is in the layout and the input method
        // service is available.
        EditText searchInput = (EditText) this.activity.findViewById(ResourceIds.citySearchInput);
        if (searchInput != null) {
            InputMethodManager inputManager =
                    (InputMethodManager) this.activity.getSystemService("input_method");
            if (inputManager != null) {
                inputManager.hideSoftInputFromWindow(searchInput.getWindowToken(), 0);
            }
        }

        // Finishes regardless of whether anything was saved.
        this.activity.finish();
    }
}
