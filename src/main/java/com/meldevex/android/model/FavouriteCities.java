/*
 * Keeps up to four favourite cities in the default SharedPreferences under keys FavouriteCity0 to
 * FavouriteCity3. Each public call first reloads the favourites list from those keys, so the list
 * only mirrors storage. buildCityList turns the loaded cities into HeadedTextItem rows, optionally
 * after a title row; addFavourite removes matches and, if needed, the oldest entry, appends the
 * new city and rewrites all four keys.
 */
package com.meldevex.android.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.meldevex.android.R;
import com.meldevex.android.ui.HeadedTextItem;

import java.util.ArrayList;

public final class FavouriteCities 
{
	private Context context;

	SharedPreferences preferences;
	ArrayList<SearchLocation> favourites = new ArrayList<SearchLocation>();

	public FavouriteCities(Context context)
	{
		this.context = context;
		preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	private ArrayList<SearchLocation> loadFavourites()
	{
		favourites.clear();
		// Slots whose stored city id is 0 are skipped, so empty slots drop out and the list may
		// hold fewer than four.
		for (int index = 0; index < 4; index++)
		{
			SearchLocation favourite = new SearchLocation(context, preferences, String.format("FavouriteCity%d", index));
			if (0 != favourite.cityId)
				favourites.add(favourite);
		}
		return this.favourites;
	}

	public ArrayList<HeadedTextItem> buildCityList(String userCountryName, int userCountryId, boolean addTitle)
	{
		ArrayList<HeadedTextItem> cities = new ArrayList<HeadedTextItem>();
		ArrayList<SearchLocation> favourites = this.loadFavourites();

		if (addTitle)
		{
			// now add the title (headline) region
			String title = String.format(context.getString(R.string.favourite_cities_title), userCountryName);
			HeadedTextItem item = new HeadedTextItem(0, title, userCountryId, userCountryName, "*");
			cities.add(item);
		}

		// add the favourite cities
		for (SearchLocation favourite : favourites)
		{
			HeadedTextItem item = new HeadedTextItem(favourite.cityId, favourite.cityName, favourite.countryId, favourite.countryName, "*");
			cities.add(item);
		}

		return cities;
	}

	public void addFavourite(SearchLocation favourite)
	{
		if (0 == favourite.cityId)
			return; // avoid adding non-cities
		
		this.loadFavourites();
		
		// The loop runs over a copy because removing from favourites while iterating it would
		// throw ConcurrentModificationException.
		ArrayList<SearchLocation> copy = new ArrayList<SearchLocation>();
		copy.addAll(favourites);
		
		for (SearchLocation entry : copy)
		{
			if (favourite.matchesLocation(entry))
				favourites.remove(entry);
		}

		// With four cities the oldest, at index 0, goes: [A,B,C,D] plus E gives [B,C,D,E], while
		// re-adding B gives [A,C,D,B].
		if (favourites.size() == 4)
			this.favourites.remove(0);
		
		this.favourites.add(favourite);
		
		// Every slot is written, and slots past the list's end get a new SearchLocation, so a city
		// saved there earlier is replaced.
		for (int index = 0; index < 4; index++)
		{
			if (index < favourites.size())
				favourites.get(index).save(preferences.edit(), String.format("FavouriteCity%d", index));
			else
				new SearchLocation().save(preferences.edit(), String.format("FavouriteCity%d", index));
		}
	}
}
