/*
 * Decides whether a city list entry matches a search query. Entries without a city name never
 * match. Other entries match when their search key starts with the given text.
 */
package com.meldevex.android.ui;

import android.text.TextUtils;

import com.meldevex.android.util.TextMatcher;

final class CityFilter implements TextMatcher {

    /** Parent watcher. */
    final CitySearchWatcher watcher;

    /**
     * Creates new instance of filter for specified watcher.
     * @param initWatcher parent watcher
     */
    CityFilter(final CitySearchWatcher initWatcher) {
        this.watcher = initWatcher;
    }

    @Override
    public final boolean matches(final Object value, final String text) {

        CountryListItem item = (CountryListItem) value;
        boolean matched;
        // An empty or null city name rejects the entry even for an empty query. A named entry
        // matches an empty query, because every string starts with "".
        if (TextUtils.isEmpty(item.cityName)) {
            matched = false;
        } else {
            // The prefix comparison is exact and case-sensitive on the search key.
            matched = item.searchKey.startsWith(text);
        }
        return matched;
    }
}
