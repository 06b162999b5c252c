package com.meldevex.android.controls.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * A list entry that shows a view made elsewhere; the list always shows that same view.
 */
final class ViewItem extends ListItem {

	final View view;

	ViewItem(View view, int horizontalPadding, int verticalPadding) {
		this.view = view;
		// When both are zero, the view keeps whatever padding it already has.
		if (horizontalPadding != 0 || verticalPadding != 0) {
			view.setPadding(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);
		}
	}

	@Override
	public final View createView(LayoutInflater inflater, ViewGroup parent) {
		// The same view is returned every time, so it must not already have another parent.
		return view;
	}
}
