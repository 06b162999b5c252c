/*
 * Reads and writes search settings in the app's default SharedPreferences: lift type, date stamp
 * and tolerance, filter flags, smoking option and three saved locations. Every setter opens its
 * own editor and commits at once, so each value is written before the call returns. Enum values
 * are stored as their codes and mapped back by the getters, and unknown stored values fall back to
 * the undefined constant.
 */
package com.meldevex.android.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public final class SearchPreferences
{
    
    /**
     * Kept for the resource defaults that SearchLocation reads when a location is loaded.
     */
    private Context context;
    SharedPreferences preferences;

	public SearchPreferences(Context context) {
		this.context = context;
		this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
	}

	//--- the stored timestamp, but never a time in the past
	private long getReferenceTime()
    {
        long singleTime;
        Date dtNow = new Date();
        long longTimeStamp = dtNow.getTime();
        // With no stored stamp, the default is the current time itself, so the comparison fails
        // and the else branch returns that same current time.
        if (preferences.getLong("dateTimeStamp", longTimeStamp) < dtNow.getTime())
        {
            singleTime = dtNow.getTime();
        }
        else
        {
            singleTime = preferences.getLong("dateTimeStamp", longTimeStamp);
        }

        return singleTime;
    }

    public LiftType getSearchType()
    {
        // An unknown or empty code maps to enLiftTypeUndefined.
        String liftType = preferences.getString("searchType", LiftType.enLiftTypeUndefined.getValue());

        LiftType result = LiftType.enLiftTypeUndefined;
        if (liftType.equals(LiftType.enLiftTypeBid.getValue()))
        {
            result = LiftType.enLiftTypeBid;
        }
        else if (liftType.equals(LiftType.enLiftTypeSearch.getValue()))
        {
            result = LiftType.enLiftTypeSearch;
        }
        return result;
    }

    public void setDateTolerance(int value)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt("dateTolerance", value);
        editor.commit();
    }
	public void setDateTimeStamp(long value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putLong("dateTimeStamp", value);
		editor.commit();
	}
	public void setSearchType(LiftType value) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putString("searchType", value.getValue());
		editor.commit();
	}
	public void saveFromLocation(SearchLocation location) {
		// Each location is saved under its own key prefix (From, To or Temp), which the matching
		// getter reads back.
		location.save(this.preferences.edit(), "From");
	}

	
	public void setSmokingOption(OptionValue option) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putInt("optionSmoking", option.getValue());
		editor.commit();
	}

    public void setExtendedSearch(boolean value)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("extendedSearch", value);
        editor.commit();
    }
	public void saveToLocation(SearchLocation location) {
		location.save(this.preferences.edit(), "To");
	}
	
	public void setBookingOnly(boolean bookingOnly) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("optionBookingOnly", bookingOnly);
		editor.commit();
	}

    public boolean isExtendedSearch()
    {
        return preferences.getBoolean("extendedSearch", false);
    }
	public void saveTempLocation(SearchLocation location) {
		location.save(this.preferences.edit(), "Temp");
	}
	
	public void setWomenOnly(boolean womenOnly) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("optionWomenOnly", womenOnly);
		editor.commit();
	}
    public boolean isBookingOnly()
    {
        return preferences.getBoolean("optionBookingOnly", false);
    }

    public void setLiftTrainOnly(boolean liftTrainOnly)
    {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean("liftTrainOnly", liftTrainOnly);
        editor.commit();
    }
    public boolean isWomenOnly()
    {
        return preferences.getBoolean("optionWomenOnly", false);
    }
	public void setDateActive(boolean dateActive) {
		SharedPreferences.Editor editor = preferences.edit();
		editor.putBoolean("dateActive", dateActive);
		editor.commit();

	}

    public boolean isLiftTrainOnly()
    {
        return preferences.getBoolean("liftTrainOnly", false);
    }
    public boolean isDateActive()
    {
        return preferences.getBoolean("dateActive", false);
    }
	public int getDateTolerance() {
		return preferences.getInt("dateTolerance", 0);
	}
    public int getYear()
    {
        // The date parts are formatted in the device's default time zone, so they follow local
        // time rather than UTC.
        long singleTime = this.getReferenceTime();

        Date dtDate = new Date(singleTime);
        SimpleDateFormat formattedDate = new SimpleDateFormat("yyyy");

        return Integer.parseInt(formattedDate.format(dtDate));
    }
    public int getMonth()
    {
        long singleTime = this.getReferenceTime();

        Date dtDate = new Date(singleTime);
        // MM yields 01 to 12, so the result is 1-based.
        SimpleDateFormat formattedDate = new SimpleDateFormat("MM");

        return Integer.parseInt(formattedDate.format(dtDate));
    }
    public int getPreviousMonth()
    {
        // Subtracts one without wrapping: January gives 0 and December gives 11.
        return getMonth() - 1;
    }
    public int getDayOfMonth()
    {
        long singleTime = this.getReferenceTime();

        Date dtDate = new Date(singleTime);
        SimpleDateFormat formattedDate = new SimpleDateFormat("dd");

        return Integer.parseInt(formattedDate.format(dtDate));
    }
	public OptionValue getSmokingOption() {
		// Only 0 and 1 map to a boolean option; the missing-key default -1 and any other int give
		// undefined.
		int option = preferences.getInt("optionSmoking", OptionValue.enOptionValueUndefined.getValue());
        OptionValue result = OptionValue.enOptionValueUndefined;

		switch (option) {
		case 0:
			result = OptionValue.enOptionValueFalse;
			break;
		case 1:
			result = OptionValue.enOptionValueTrue;
			break;
		default:
			break;
		}

		return result;
	}
	public SearchLocation getFromLocation()
    {
        // Builds a new object from preferences on each call, so changes to the returned location
        // are not stored unless saveFromLocation is called.
        return new SearchLocation(context, preferences, "From");
    }
    public SearchLocation getToLocation()
    {
        return new SearchLocation(context, preferences, "To");
    }
    /**
     * Clears the type, smoking, lift-train, women-only and booking-only settings; date, tolerance,
     * extended search and the saved locations keep their values.
     */
    public void reset()
    {
        setSearchType(LiftType.enLiftTypeUndefined);
        setSmokingOption(OptionValue.enOptionValueUndefined);
        setLiftTrainOnly(false);
        setWomenOnly(false);
        setBookingOnly(false);
    }

    public SearchLocation getTempLocation()
    {
        return new SearchLocation(context, preferences, "Temp");
    }
}
