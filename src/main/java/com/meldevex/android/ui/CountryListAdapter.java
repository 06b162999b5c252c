/*
 * Adapts the country list rows and shows the icon only on the row whose item's countryId equals
 * the selectedId given at construction.
 */
package com.meldevex.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import greendroid.widget.item.Item;

import java.util.List;

/**
 * Country list whose row of the selected country shows its icon.
 */
final class CountryListAdapter extends greendroid.widget.ItemAdapter {

	final CountryActivity activity;
	private final int selectedId;

	public CountryListAdapter(CountryActivity activity, Context context, List<Item> items, int selectedId) {
		super(context, items);
		this.activity = activity;
		this.selectedId = selectedId;
	}

	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		// Every row view must be a HeadedTextItemView, or this cast throws.
		HeadedTextItemView view = (HeadedTextItemView) super.getView(position, convertView, parent);
		// Set both ways on each call, because the base adapter may hand back a reused view still
		// showing another row's icon.
		view.setIconVisible(view.item.countryId == selectedId);
		return view;
	}
}
