// Stands in for the Google Maps v1 add-on class com.google.android.maps.MapActivity (no registry
// serves the add-on); it draws nothing. Only the members the app calls.
package com.google.android.maps;

import android.app.Activity;

/** The activity a MapView must live in. */
public abstract class MapActivity extends Activity {

	protected abstract boolean isRouteDisplayed();
}
