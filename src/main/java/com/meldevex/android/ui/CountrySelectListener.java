package com.meldevex.android.ui;

import android.view.View;
import android.widget.AdapterView;

import com.meldevex.android.model.SearchLocation;
import com.meldevex.android.model.SearchPreferences;

/**
 * Stores the tapped country in the temporary location, which CityActivity reads when it resumes,
 * and closes the country list.
 */
final class CountrySelectListener implements AdapterView.OnItemClickListener {

	final CountryActivity activity;

	CountrySelectListener(final CountryActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(final AdapterView<?> adapterView, final View view, final int position, final long id) {
		// Country rows carry the country name in cityName, which is why that field is stored as
		// the name below.
		HeadedTextItem item = ((HeadedTextItemView) view).item;
		SearchPreferences prefs = new SearchPreferences(this.activity.getApplicationContext());
		SearchLocation location = prefs.getTempLocation();
		// Only the country part changes; the rest of the temporary location is saved back as read.
		location.countryId = item.countryId;
		location.countryName = item.cityName;
		prefs.saveTempLocation(location);
		this.activity.finish();
	}
}
