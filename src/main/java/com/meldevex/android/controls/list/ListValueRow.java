package com.meldevex.android.controls.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldevex.android.R;

/**
 * A row with a label and a value beside it. A new value shows once the list redraws.
 */
public final class ListValueRow extends ListItem {

	private final String label;
	private String value;

	public ListValueRow(String label, String value) {
		this.label = label;
		this.value = value;
	}

	public final void setValue(String value) {
		// Only stores the value. The shown text changes when the adapter makes the view again,
		// e.g. after notifyDataSetChanged.
		this.value = value;
	}

	@Override
	public final View createView(LayoutInflater inflater, ViewGroup parent) {
		final View view = inflater.inflate(R.layout.list_value_row, parent, false);
		((TextView) view.findViewById(android.R.id.text1)).setText(label);
		((TextView) view.findViewById(android.R.id.text2)).setText(value);
		return view;
	}
}
