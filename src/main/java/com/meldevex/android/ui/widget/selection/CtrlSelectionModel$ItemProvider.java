/*
 * Forwards item queries and selection changes for the items of one group to a SelectionCallback,
 * returning fixed defaults when no callback is set. After each forwarded selection change it
 * notifies the observers registered through Subject, so bound views can refresh.
 */
package com.meldevex.android.ui.widget.selection;

import com.meldevex.android.util.Subject;

/**
 * Provider that forwards item queries to the selection callback and notifies observers of changes.
 *
 */
public class CtrlSelectionModel$ItemProvider extends Subject {
	
	final CtrlSelectionModel model;
	SelectionCallback callback;
	
	public CtrlSelectionModel$ItemProvider(CtrlSelectionModel model, SelectionCallback callback) {
		super();
		this.model = model;
		this.callback = callback;
	}
	
	/**
	 * Observers are notified only when a callback exists, so with no callback a click changes
	 * nothing and no view is rebound.
	 */
	public final void setSelected(Object data, boolean selected) {
		if (callback != null) {
			callback.setSelected(data, selected);
			this.notifyObservers();
		}
	}
	
	public final boolean isEnabled(Object data) {
		return (callback != null) ? callback.isSelected(data) : true;
	}
	
	public final String getTitle(Object data) {
		return (callback != null) ? callback.getTitle(data) : "";
	}
	
	public final boolean isSelected(Object data) {
		return (callback != null) ? callback.isEnabled(data) : false;
	}
}
