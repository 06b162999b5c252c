// Stands in for the Google Maps v1 add-on class com.google.android.maps.MapController (no registry
// serves the add-on); it draws nothing. Only the members the app calls.
package com.google.android.maps;

/** Would move and zoom its MapView; with no map drawn there is nothing to move. */
public class MapController {

	MapController() {
	}

	/**
	 * Returns the level as given; Maps v1 returns it clamped to the zoom range.
	 */
	public int setZoom(int zoomLevel) {
		return zoomLevel;
	}

	public void setCenter(GeoPoint point) {
	}

	public void animateTo(GeoPoint point) {
	}
}
