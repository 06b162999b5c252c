/*
 * Feeds an Android list from a fixed array of ListItem entries and asks each entry for a freshly
 * made view on every draw.
 */
package com.meldevex.android.controls.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

/**
 * Shows the entries ListBuilder made. Each entry makes its own view, so none is recycled.
 */
public final class ItemListAdapter extends BaseAdapter {

	private final LayoutInflater inflater;
	private final ListItem[] items;

	public ItemListAdapter(Context context, ListItem[] items) {
		this.inflater = LayoutInflater.from(context);
		this.items = items;
	}

	@Override
	public final int getCount() {
		return items.length;
	}

	@Override
	public final Object getItem(int position) {
		return items[position];
	}

	@Override
	public final long getItemId(int position) {
		// The position doubles as the id, so ids hold only while the array's contents stay
		// unchanged.
		return position;
	}

	@Override
	public final int getItemViewType(int position) {
		// Returning IGNORE_ITEM_VIEW_TYPE keeps the list from recycling these views, so getView
		// never gets a view it would have to reuse.
		return IGNORE_ITEM_VIEW_TYPE;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// convertView is ignored. A ViewItem entry returns the same view object each time.
		return items[position].createView(inflater, parent);
	}
}
