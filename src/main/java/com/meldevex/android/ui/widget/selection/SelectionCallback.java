/*
 * Supplies the title and the enabled and selected state for each data object, and receives
 * selection changes.
 */
package com.meldevex.android.ui.widget.selection;

public interface SelectionCallback {
	void setSelected(Object data, boolean selected);
	boolean isEnabled(Object data);
	String getTitle(Object data);
	boolean isSelected(Object data);
}
