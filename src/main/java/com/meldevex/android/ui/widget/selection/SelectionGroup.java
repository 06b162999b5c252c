/*
 * Holds a group title and its items, and creates the one provider that every added item is given.
 * All items of a group therefore read and write through the same callback and notify the same
 * observers.
 */
package com.meldevex.android.ui.widget.selection;

import java.util.ArrayList;
import java.util.Observer;

/**
 * Class that holds a model reference and a list of grouped items that can be selected or deselected
 *
 */
public final class SelectionGroup {
	final CtrlSelectionModel model;
	
	private String title;
	private ArrayList<SelectionItem> items;
	private CtrlSelectionModel$ItemProvider provider;
	
	public SelectionGroup(CtrlSelectionModel model, SelectionCallback callback, String title) {
		super();
		this.model = model;
		this.title = null;
		this.items = new ArrayList<SelectionItem>();
		this.provider = null;
		
		this.provider = new CtrlSelectionModel$ItemProvider(this.model, callback);
		this.title = title;
	}
	
	final String getTitle() {
		return this.title;
	}
	
	public final void addItem(SelectionItem item) {
		// The provider is overwritten here, so an item added to a second group keeps only the last
		// group's provider.
		item.provider = this.provider;
		this.items.add(item);
	}
	
	public final void addObserver(Observer observer) {
		if (this.provider != null) {
			this.provider.addObserver(observer);
		}
	}
	
	public final ArrayList<SelectionItem> getItems() {
		return this.items;
	}
}
