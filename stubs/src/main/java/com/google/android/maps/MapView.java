// Stands in for the Google Maps v1 add-on class com.google.android.maps.MapView (no registry serves
// the add-on); a plain view group that draws no map. Only the members the app calls.
package com.google.android.maps;

import android.content.Context;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.List;

public class MapView extends FrameLayout {

	private final List<Overlay> overlays = new ArrayList<Overlay>();
	private final MapController controller = new MapController();

	/**
	 * Ignores the key, which Maps v1 needs to load map tiles.
	 */
	public MapView(Context context, String apiKey) {
		super(context);
	}

	public List<Overlay> getOverlays() {
		return overlays;
	}

	public MapController getController() {
		return controller;
	}

	/** Places a child view at a point of the map. */
	public static class LayoutParams extends FrameLayout.LayoutParams {

		public static final int BOTTOM_CENTER = 81;

		public GeoPoint point;
		public int alignment;

		public LayoutParams(int width, int height, GeoPoint point, int alignment) {
			super(width, height);
			this.point = point;
			this.alignment = alignment;
		}
	}
}
