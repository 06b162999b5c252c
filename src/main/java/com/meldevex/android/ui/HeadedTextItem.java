package com.meldevex.android.ui;

/**
 * A row of the city and country lists that a HeadedTextItemView shows and a tap picks.
 */
public class HeadedTextItem extends CountryListItem {

	public HeadedTextItem(int cityId, String cityName, int countryId, String countryName, String headerLetter) {
		super(cityId, cityName, countryId, countryName, headerLetter);
	}

	/** A country of the country list. */
	public HeadedTextItem(String title, int countryId) {
		// Title and id each fill both slots; with no header letter, the first letter heads the
		// row.
		this(countryId, title, countryId, title, null);
	}
}
