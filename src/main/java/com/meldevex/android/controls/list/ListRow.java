/*
 * Inflates a row that shows a title over a text. The title view is hidden when the title is null
 * or empty, and the click listener is attached only when one is given.
 */
package com.meldevex.android.controls.list;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldevex.android.R;

/**
 * A row with a title above a text; an empty title is left out. A row with a click listener is
 * tappable.
 */
public class ListRow extends ListItem {

	private final String title;
	private final String text;
	private final View.OnClickListener clickListener;

	public ListRow(String title, String text) {
		// Delegates with a null listener, so the row gets no click handler from this class.
		this(title, text, null);
	}

	public ListRow(String title, String text, View.OnClickListener clickListener) {
		this.title = title;
		this.text = text;
		this.clickListener = clickListener;
	}

	@Override
	public View createView(LayoutInflater inflater, ViewGroup parent) {
		final View view = inflater.inflate(R.layout.list_row, parent, false);
		final TextView titleView = (TextView) view.findViewById(R.id.hintTitle);
		titleView.setText(title);
		// GONE, unlike INVISIBLE, frees the title's space, so a row without a title shows only its
		// text.
		titleView.setVisibility(TextUtils.isEmpty(title) ? View.GONE : View.VISIBLE);
		((TextView) view.findViewById(R.id.hintText)).setText(text);
		// Skipping a null listener means a plain row gets no click handler set here.
		if (clickListener != null) {
			view.setOnClickListener(clickListener);
		}
		return view;
	}
}
