/*
 * Builds a list row holding one button. Its text, click listener and visibility are applied each
 * time the row's view is made.
 */
package com.meldevex.android.controls.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.meldevex.android.R;

/**
 * A button row that runs the click listener.
 */
public final class ListAction extends ListItem {

	private final String title;
	private final View.OnClickListener clickListener;
	private boolean visible = true;

	public ListAction(String title, View.OnClickListener clickListener) {
		this.title = title;
		this.clickListener = clickListener;
	}

	/**
	 * Actions are shown from the start; this keeps them shown.
	 */
	public final void show() {
		visible = true;
	}

	@Override
	public final View createView(LayoutInflater inflater, ViewGroup parent) {
		final View view = inflater.inflate(R.layout.list_action, parent, false);
		// The inflated layout must contain a Button with the platform id button1, or the cast or
		// setText fails.
		final Button button = (Button) view.findViewById(android.R.id.button1);
		button.setText(title);
		button.setOnClickListener(clickListener);
		// Visibility is read only when the view is made, so a change to visible shows only once
		// the list asks for the view again.
		view.setVisibility(visible ? View.VISIBLE : View.GONE);
		return view;
	}
}
