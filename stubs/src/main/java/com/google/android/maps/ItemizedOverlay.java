// Stands in for the Google Maps v1 add-on class com.google.android.maps.ItemizedOverlay (no registry
// serves the add-on); it draws nothing. Only the members the app calls.
package com.google.android.maps;

import android.graphics.drawable.Drawable;

import java.util.ArrayList;
import java.util.List;

/** A list of items, each marked on the map; subclasses supply the items and call populate. */
public abstract class ItemizedOverlay<Item extends OverlayItem> extends Overlay {

	private final Drawable defaultMarker;
	private final List<Item> items = new ArrayList<Item>();

	public ItemizedOverlay(Drawable defaultMarker) {
		this.defaultMarker = defaultMarker;
	}

	/** Sets the marker's bounds so that its centre lies on the point. */
	protected static Drawable boundCenter(Drawable marker) {
		marker.setBounds(-marker.getIntrinsicWidth() / 2, -marker.getIntrinsicHeight() / 2,
				marker.getIntrinsicWidth() / 2, marker.getIntrinsicHeight() / 2);
		return marker;
	}

	protected abstract Item createItem(int i);

	public abstract int size();

	/** Reads the items again through size and createItem. */
	protected final void populate() {
		items.clear();
		for (int i = 0; i < size(); i++) {
			items.add(createItem(i));
		}
	}

	public final Item getItem(int position) {
		return items.get(position);
	}

	/**
	 * Does nothing here; Maps v1 moves the focus and tells its focus listener.
	 */
	public void setFocus(Item item) {
	}

	/** Called when the item at the index is tapped. */
	protected boolean onTap(int index) {
		return false;
	}
}
