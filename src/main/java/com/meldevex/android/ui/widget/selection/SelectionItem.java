package com.meldevex.android.ui.widget.selection;

/**
 * Class that holds a model reference and an item that can be selected or deselected
 *
 */
public final class SelectionItem {
	final CtrlSelectionModel model;
	Object data;
	CtrlSelectionModel$ItemProvider provider;
	
	/**
	 * The item gets its provider only when it is added to a group; before that, its title is
	 * empty.
	 */
	public SelectionItem(CtrlSelectionModel model, Object data) {
		super();
		this.model = model;
		this.data = null;
		this.provider = null;
		
		this.data = data;
	}
	
	/**
	 * Empty when the item belongs to no group.
	 */
	public final String getTitle() {
		return (provider != null) ? provider.getTitle(data) : "";
	}
}
