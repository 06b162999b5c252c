/*
 * Holds a country and a city by id and name, plus a radius, and moves them to and from
 * SharedPreferences under keys prefixed by a section name. SearchPreferences uses the sections
 * From, To and Temp, so a key reads, for example, FromcountryId.
 */
package com.meldevex.android.model;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldevex.android.ResourceIds2;

/** Class to support the storage of Location information */
public final class SearchLocation
{
    /** identifier of the Country */
	public int countryId;
	/** Name of the country */
	public String countryName;

	/** identifier of the city */
    public int cityId;
	/** Name of the city */
	public String cityName;

	public int radius;

	/** default constructor */
	public SearchLocation()
    {
        // Ids of 0 make isComplete false until real values are set.
        this.countryId = 0;
        this.countryName = "empty Country";

        this.cityId = 0;
        this.cityName = "empty City";

        this.radius = 0;
    }
	/** constructor with values */
	public SearchLocation(Context context, SharedPreferences prefs, String section)
	{
        // Missing keys fall back to defaults from app resources; ids whose resource text is not a
        // number become 0.
        this.countryId = prefs.getInt(section + "countryId", SearchLocation.defaultCountryId(context));
        this.countryName = prefs.getString(section + "countryName", context.getString(ResourceIds2.resIdDefaultCountryName));

        this.cityId = prefs.getInt(section + "cityId", SearchLocation.defaultCityId(context));
        this.cityName = prefs.getString(section + "cityName", context.getString(ResourceIds2.resIdDefaultCityName));

        this.radius = prefs.getInt(section + "radius", 0);
	}
	/** constructor with values */
	public SearchLocation(SearchLocation location)
	{
		// Because this starts from the defaults, a null source yields the fixed empty-country and
		// empty-city location.
		this();
		if (location != null)
        {
            this.countryId = location.countryId;
            this.countryName = location.countryName;

            this.cityId = location.cityId;
            this.cityName = location.cityName;

            this.radius = location.radius;
        }
	}

    /**
     * Any text that Integer.parseInt rejects, including digits with surrounding whitespace,
     * returns 0; defaultCityId works the same way.
     */
    public static int defaultCountryId(Context context)
    {
        String szIdentifier = context.getString(ResourceIds2.resIdDefaultCountryId);
        int identifier = 0;
        try
        {
            identifier = Integer.parseInt(szIdentifier);
        }
        catch (Exception ignored)
        {
        }
        return identifier;
    }
    private static int defaultCityId(Context context)
    {
        String szIdentifier = context.getString(ResourceIds2.resIdDefaultCityId);
        int identifier = 0;
        try
        {
            identifier = Integer.parseInt(szIdentifier);
        }
        catch (Exception ignored)
        {
        }
        return identifier;
    }

	/**
	 * Writes all five keys to the editor and commits synchronously; callers pass a fresh editor
	 * each time.
	 */
	public void save(SharedPreferences.Editor editor, String section) {
		editor.putInt(section + "countryId", this.countryId);
		editor.putString(section + "countryName", this.countryName);

		editor.putInt(section + "cityId", this.cityId);
		editor.putString(section + "cityName", this.cityName);

		editor.putInt(section + "radius", this.radius);
		editor.commit();
	}

	public boolean isComplete() {
	    // Both ids must be positive; names and radius are not checked.
	    return (this.cityId > 0 && this.countryId > 0);
	}
	/**
	 * Compares only the city and country ids, so locations with differing names or radii still
	 * match; null gives false.
	 */
	public boolean matchesLocation(SearchLocation otherLoc) {
		boolean matches = false;
		if (otherLoc != null) {
			if (this.cityId == otherLoc.cityId && this.countryId == otherLoc.countryId) {
				matches = true;
			}
		}
		return matches;
	}
}
