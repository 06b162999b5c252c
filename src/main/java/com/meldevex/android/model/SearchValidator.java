/*
 * Checks the stored search settings and returns readable warnings taken from app resources; the
 * single check here rejects identical departure and destination.
 */
package com.meldevex.android.model;

import android.content.Context;

import com.meldevex.android.ResourceIds2;

import java.util.ArrayList;
import java.util.List;

public final class SearchValidator
{
    private Context context = null;
    private SearchPreferences searchPreferences = null;

    public SearchValidator(Context context, SearchPreferences searchPreferences)
    {
        this.context = context;
        this.searchPreferences = searchPreferences;
    }

    /**
     * Returns an empty list, never null, when nothing is wrong. Locations are read fresh from
     * preferences, so equal ids with different names still count as the same place.
     */
    public ArrayList<String> getValidationWarnings()
    {
        //--- prepare
        ArrayList<String> validationWarnings = new ArrayList<String>();

        List<String> config = new ArrayList<String>();

        //--- validation: from and to must not be equal
        boolean isEqual = this.searchPreferences.getFromLocation().matchesLocation(this.searchPreferences.getToLocation());
        if (isEqual)
        {
            //--- error
            config.add(context.getString(ResourceIds2.resIdSameFromToLocation));
        }
        //--- below are the config-warnings
        if (!config.isEmpty())
        {
            validationWarnings.addAll(config);
        }
        return validationWarnings;
    }

}
