package com.meldevex.android.controls.form;

/**
 * The list row (a title above a text) where forms use it, e.g. as a hint below a dialog's list.
 */
public final class ListRow extends com.meldevex.android.controls.list.ListRow {

	/**
	 * Passes no click listener, so rows made here are never tappable.
	 */
	public ListRow(String title, String text) {
		super(title, text);
	}
}
