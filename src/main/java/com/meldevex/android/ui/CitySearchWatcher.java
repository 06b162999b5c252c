/*
 * Rebuilds the activity's city list on every keystroke in the search box. The typed text is
 * lowercased and stripped of diacritics. For an empty box, favourite cities are placed first.
 * Every search result accepted by CityFilter is then appended, and a new CityIndexAdapter with a
 * space, star and A–Z section string replaces the list's adapter.
 */
package com.meldevex.android.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.meldevex.android.model.FavouriteCities;
import com.meldevex.android.util.TextMatcher;
import com.meldevex.android.util.TextNormalizer;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * City search text change watcher.
 * Filter the list of available cities depending on search box value.
 */
final class CitySearchWatcher implements TextWatcher {

    /** Parent activity. */
    final CityActivity activity;

    /**
     * Creates a new instance of watcher for specified activity.
     * @param initActivity Parent activity
     */
    CitySearchWatcher(final CityActivity initActivity) {
        this.activity = initActivity;
    }

    @Override
    public final void afterTextChanged(final Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence,
                                        int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence cs, int start,
                                    int before, int count) {

        // Remains false whenever text is present, so saved locations are only offered with an
        // empty box.
        boolean includeSaved = false;
        TextMatcher matcher = new CityFilter(this);
        // The shared list is emptied first, so each change starts from nothing rather than
        // narrowing the previous result.
        this.activity.cityItems.clear();
        // Lowercasing happens before diacritics removal; the result is what CityFilter compares
        // against search keys.
        String query = TextNormalizer.removeDiacritics(cs.toString().toLowerCase());
        // Uses the raw length, so a single space counts as a query and suppresses favourites.
        if (cs.length() > 0) {
            this.activity.listView.setFastScrollEnabled(false);
        } else {
            // Saved locations are included only for the "from" and "to" pickers. equals on
            // pickerType requires it to be non-null.
            includeSaved = this.activity.pickerType.equals("search_city_from") || this.activity.pickerType.equals("search_city_to");
            ArrayList favourites = (new FavouriteCities(this.activity)).
                    buildCityList(this.activity.cityName, this.activity.cityId, includeSaved);
            this.activity.cityItems.addAll(favourites);
            this.activity.listView.setFastScrollEnabled(true);
        }

        List items = this.activity.cityItems;
        Collection candidates = this.activity.searchResults;
        Collection matches = new ArrayList();
        // With an empty query, CityFilter accepts every entry with a city name, so the list
        // becomes favourites followed by all named results.
        for (Object candidate : candidates) {
            if (matcher.matches(candidate, query)) {
                matches.add(candidate);
            }
        }
        items.addAll(matches);
        // A new adapter is built per change over the same list object the activity holds.
        this.activity.adapter =
                new CityIndexAdapter(this.activity, this.activity,
                        this.activity.cityItems, " *ABCDEFGHIJKLMNOPQRSTUVWXYZ");
        // Fast scroll ends enabled in both branches, overriding the earlier disable for typed
        // text.
        this.activity.listView.setFastScrollEnabled(true);
        this.activity.listView.setAdapter(this.activity.adapter);
    }
}
