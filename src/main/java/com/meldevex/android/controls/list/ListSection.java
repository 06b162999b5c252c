package com.meldevex.android.controls.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldevex.android.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A titled group of list entries; the section itself is the title row.
 */
public final class ListSection extends ListItem {

	private final String title;
	/**
	 * Package-private so that ListBuilder can flatten these entries after the title row.
	 */
	final List<ListItem> items = new ArrayList<ListItem>();

	ListSection(String title) {
		this.title = title;
	}

	final boolean hasTitle() {
		return !TextUtils.isEmpty(title);
	}

	public final void add(ListItem item) {
		items.add(item);
	}

	/**
	 * Adds a ready-made view as an entry of its own.
	 */
	public final void addItem(View view) {
		// Zero padding leaves the view's own padding as it is (see ViewItem).
		items.add(new ViewItem(view, 0, 0));
	}

	/**
	 * Adds a ready-made view with the given side and top/bottom padding, in pixels.
	 */
	public final void addView(View view, int horizontalPadding, int verticalPadding) {
		items.add(new ViewItem(view, horizontalPadding, verticalPadding));
	}

	@Override
	public final View createView(LayoutInflater inflater, ViewGroup parent) {
		final View view = inflater.inflate(R.layout.list_section, parent, false);
		((TextView) view.findViewById(android.R.id.text1)).setText(title);
		return view;
	}
}
