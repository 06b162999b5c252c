package com.meldevex.android.util;

import android.location.Location;

/**
 * Callback used by {@link LocationFinder} to communicate back with the invoking component when needed.
 */
public interface LocationCallback {
	/**
	 * Invoked when a location has been determined and need to be processed.
	 * @param location The location obtained from its providers
	 */
	void onLocation(Location location);
}
