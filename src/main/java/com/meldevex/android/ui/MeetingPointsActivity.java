package com.meldevex.android.ui;

import android.os.Bundle;

import com.meldevex.android.model.CPMapAnnotation;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.MapActivity;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

/**
 * Shows the meeting point passed in the "location" extra on a map, with its name and comment in a
 * bubble.
 */
public class MeetingPointsActivity extends MapActivity {

	/** Zoom level of a street map. */
	private static final int STREET_ZOOM = 16;

	MapView mapView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The extra is required; without it location is null and the next lines throw.
		CPMapAnnotation location = getIntent().getParcelableExtra("location");

		mapView = new MapView(this, "YOUR_MAPS_API_KEY");
		mapView.setClickable(true);
		setContentView(mapView);

		// Coordinates in millionths of a degree: 47.5 degrees is 47500000.
		GeoPoint point = new GeoPoint(location.getLatitudeE6(), location.getLongitudeE6());
		// The only item is at index 0, the one tapped below.
		MapOverlay overlay = new MapOverlay(getResources().getDrawable(android.R.drawable.ic_dialog_map), mapView);
		overlay.addItem(new OverlayItem(point, location.name, location.comment));
		mapView.getOverlays().add(overlay);

		mapView.getController().setZoom(STREET_ZOOM);
		mapView.getController().setCenter(point);
		// The one meeting point opens with its bubble shown.
		overlay.onTap(0);
	}

	@Override
	protected boolean isRouteDisplayed() {
		// No route is drawn, only the point.
		return false;
	}
}
