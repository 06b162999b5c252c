/*
 * Keeps map markers in its own list and feeds them by index to the bubble overlay base class.
 */
package com.meldevex.android.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.util.ArrayList;

public final class MapOverlay extends BubbleItemizedOverlay<OverlayItem> {

	private ArrayList<OverlayItem> items = new ArrayList<OverlayItem>();
	private Context context;

	public MapOverlay(Drawable defaultMarker, MapView mapView) {
		super(boundCenter(defaultMarker), mapView);
		context = mapView.getContext();
	}

	public void addItem(OverlayItem item) {
		items.add(item);
		// populate() must follow each add so the base overlay reads size() and createItem() again
		// and draws the new marker.
		populate();
	}
	
	@Override
	protected boolean isCenterEnabled() {
		// Each time this is queried, the focused item is cleared before true is returned.
		setFocus(null);
		return true;
	}

	@Override
	protected OverlayItem createItem(int i) {
		return items.get(i);
	}

	@Override
	public int size() {
		return items.size();
	}
}
