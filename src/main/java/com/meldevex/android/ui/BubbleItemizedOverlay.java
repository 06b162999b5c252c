package com.meldevex.android.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import com.meldevex.android.R;

import com.google.android.maps.GeoPoint;
import com.google.android.maps.ItemizedOverlay;
import com.google.android.maps.MapView;
import com.google.android.maps.OverlayItem;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Map overlay that opens a bubble with the title and snippet of a tapped item above it. Tapping the
 * bubble's icon calls isCenterEnabled; tapping the rest of the bubble hides it.
 * @param <Item> Overlay content type
 */
public abstract class BubbleItemizedOverlay<Item extends OverlayItem> extends ItemizedOverlay<Item> {

	/** Every overlay still in use, held weakly, so refreshOverlays can redraw their maps. */
	private static final List<WeakReference<BubbleItemizedOverlay>> overlays = new ArrayList<WeakReference<BubbleItemizedOverlay>>();

	/** Bottom offset of the bubble above its point, in dp. */
	private static final int BUBBLE_OFFSET = 35;

	private final MapView mapView;
	private BalloonOverlayView<Item> bubbleView = null;
	Item focusedItem;
	int focusIndex;

	public BubbleItemizedOverlay(Drawable defaultMarker, MapView mapView) {
		super(defaultMarker);
		this.mapView = mapView;
		// Registered through a weak reference, so the static list does not keep the overlay and
		// its map alive.
		overlays.add(new WeakReference<BubbleItemizedOverlay>(this));
	}

	/** Redraws the maps of all overlays. */
	static void refreshOverlays() {
		// Cleared references are removed through the iterator while looping.
		for (Iterator<WeakReference<BubbleItemizedOverlay>> it = overlays.iterator(); it.hasNext();) {
			BubbleItemizedOverlay overlay = it.next().get();
			if (overlay == null) {
				it.remove();
			} else {
				overlay.mapView.invalidate();
			}
		}
	}

	/**
	 * Called when the bubble's icon is tapped; the map centres on the tapped item when it returns
	 * true.
	 */
	protected boolean isCenterEnabled() {
		return false;
	}

	@Override
	protected boolean onTap(int index) {
		// Set before showBubble, which reads focusedItem.
		focusIndex = index;
		focusedItem = getItem(index);
		showBubble();
		// Returning true consumes the tap, so the map does not handle it further.
		return true;
	}

	/** Opens the bubble above the focused item, making it on first use. */
	final void showBubble() {
		// Made on the first tap and reused after that. Both listeners hold this overlay.
		if (bubbleView == null) {
			bubbleView = new BalloonOverlayView<Item>(mapView.getContext(), BUBBLE_OFFSET);
			bubbleView.findViewById(R.id.bubbleIcon).setOnTouchListener(new BubbleTouchListener(this));
			bubbleView.setOnClickListener(new OverlayClickListener(this));
		}
		GeoPoint point = focusedItem.getPoint();
		// BOTTOM_CENTER puts the bubble's bottom edge at the point, so the bubble sits above the
		// item.
		MapView.LayoutParams params = new MapView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
				ViewGroup.LayoutParams.WRAP_CONTENT, point, MapView.LayoutParams.BOTTOM_CENTER);
		bubbleView.setItem(focusedItem);
		// Added only once. Later taps move it with new layout params, because adding a view that
		// already has a parent throws.
		if (bubbleView.getParent() == null) {
			mapView.addView(bubbleView, params);
		} else {
			bubbleView.setLayoutParams(params);
		}
		bubbleView.setVisibility(View.VISIBLE);
		// Checked after the bubble is placed. A true answer pans the map to the point.
		if (isCenterEnabled()) {
			mapView.getController().animateTo(point);
		}
	}

	/** Closes the bubble, if open, and redraws the map without it. */
	final void hideBubble() {
		if (bubbleView != null) {
			bubbleView.setVisibility(View.GONE);
		}
		// Posted, so the redraw runs after the current event handling, even when no bubble was
		// ever made.
		mapView.post(new OverlayRefreshRunnable());
	}
}
