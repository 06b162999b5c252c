package com.meldevex.android.controls.list;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * One entry of a list that ListBuilder puts together: a section title, a row, an action or a view.
 */
public abstract class ListItem {

	/**
	 * Makes the entry's view; ItemListAdapter asks for it each time the list shows the entry.
	 */
	public abstract View createView(LayoutInflater inflater, ViewGroup parent);
}
