package com.meldevex.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.meldevex.android.R;
import com.meldevex.android.util.TextNormalizer;

import greendroid.widget.item.Item;
import greendroid.widget.itemview.ItemView;

/**
 * A city of the city picker (or the GPS city choice), shown by a HeadedTextItemView: the section
 * header above the row, if any, and the city name.
 */
public class CountryListItem extends Item implements Comparable<CountryListItem> {

	/** Name of the city: the row's text. */
	public String cityName;
	/** Id of the city (of the country, in the country list). */
	public int countryId;
	/** Section header shown above the row, or null; CityIndexAdapter sets it. */
	public String countryName;
	/** Name of the city's country. */
	public String dialingCode;
	/** Id of the city's country. */
	public int groupIndex;
	/** The city name in lower case without diacritics, as the search box matches it. */
	public String searchKey;
	/** Section letter of the row; null takes the first letter of the name. */
	private final String headerLetter;

	/**
	 * cityName must not be null. The row id goes to countryId, the country id to groupIndex and
	 * the country name to dialingCode; countryName starts null.
	 */
	public CountryListItem(int cityId, String cityName, int countryId, String countryName, String headerLetter) {
		this.countryId = cityId;
		this.cityName = cityName;
		this.groupIndex = countryId;
		this.dialingCode = countryName;
		this.headerLetter = headerLetter;
		this.searchKey = TextNormalizer.removeDiacritics(cityName.toLowerCase());
	}

	/** The letter of the fast-scroll section the row belongs to, "*" for favourites. */
	public String getHeaderLetter() {
		if (headerLetter != null) {
			return headerLetter;
		}
		// Example: searchKey "bern" gives "B"; an empty name gives a blank section.
		return searchKey.length() > 0 ? searchKey.substring(0, 1).toUpperCase() : " ";
	}

	@Override
	public ItemView newView(Context context, ViewGroup parent) {
		return (ItemView) LayoutInflater.from(context).inflate(R.layout.search_headed_text_item, parent, false);
	}

	/** A to Z by name. */
	@Override
	public int compareTo(CountryListItem other) {
		// Order follows searchKey, so case and diacritics do not change it; equal keys compare as
		// 0.
		return searchKey.compareTo(other.searchKey);
	}
}
