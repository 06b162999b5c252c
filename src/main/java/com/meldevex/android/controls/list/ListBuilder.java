package com.meldevex.android.controls.list;

import java.util.ArrayList;
import java.util.List;

/**
 * Collects sections and flattens them, in the order they were added, into the entries of an
 * ItemListAdapter: each section's title first, then its entries.
 */
public final class ListBuilder {

	private final List<ListSection> sections = new ArrayList<ListSection>();

	/**
	 * A null or empty title adds a section without a title row.
	 */
	public final ListSection addSection(String title) {
		final ListSection section = new ListSection(title);
		sections.add(section);
		return section;
	}

	public final List<ListItem> getItems() {
		final List<ListItem> items = new ArrayList<ListItem>();
		for (ListSection section : sections) {
			// A section without a title adds only its entries, with no header row.
			if (section.hasTitle()) {
				items.add(section);
			}
			items.addAll(section.items);
		}
		return items;
	}

	/**
	 * Same as getItems. Each call builds a new list from the current sections.
	 */
	public final List<ListItem> build() {
		return getItems();
	}
}
