package com.meldevex.android.ui.widget.selection;

import java.util.ArrayList;

/**
 * Class that holds a model reference and a list of items that can be selected or deselected
 *
 */
public final class SelectionGroupList {
	/**
	 * Groups are shown in the order they were added.
	 */
	final CtrlSelectionModel model;
	private ArrayList<SelectionGroup> groups;
	
	public SelectionGroupList(CtrlSelectionModel model) {
		super();
		this.model = model;
		groups = new ArrayList<SelectionGroup>();
	}
	
	/**
	 * Returns the live list; changes made to it affect the next dialog built from it.
	 */
	public final ArrayList<SelectionGroup> getGroups() {
		return groups;
	}
	
	public final void addGroup(SelectionGroup group) {
		groups.add(group);
	}
}
