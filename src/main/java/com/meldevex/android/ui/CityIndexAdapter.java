/*
 * Adapts a list of items for an alphabetically indexed list, so the list can jump between sections
 * and the first row of each section shows a header. An AlphabetIndexer reads the section letters
 * through a cursor built over this adapter. For each row, getView asks the indexer which section
 * the row is in before letting the base adapter build the view.
 */
package com.meldevex.android.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AlphabetIndexer;
import android.widget.SectionIndexer;

import greendroid.widget.item.Item;

import java.util.List;

final class CityIndexAdapter extends greendroid.widget.ItemAdapter implements SectionIndexer {

	private AlphabetIndexer indexer;
	private List<Item> items = null;
	final CityActivity activity;

	public CityIndexAdapter(CityActivity activity, Context context, List list, String sections) {
		super(context, list);
		this.activity = activity;
		// Each character of sections is one section, and the indexer compares column 0 of the
		// cursor. Like any AlphabetIndexer, it expects the rows to be sorted in that section
		// order.
		indexer = new AlphabetIndexer(new CityCursor(activity, this), 0, sections);
	}

	@Override
	public final int getPositionForSection(int section) {
		return indexer.getPositionForSection(section);
	}

	@Override
	public final int getSectionForPosition(int position) {
		return indexer.getSectionForPosition(position);
	}

	@Override
	public final Object[] getSections() {
		return indexer.getSections();
	}
	
	@Override
	public final View getView(int position, View convertView, ViewGroup parent) {
		CountryListItem li = (CountryListItem)getItem(position);
		int section = getSectionForPosition(position);
		Object[] sections = getSections();
		int index = getPositionForSection(section);
		
		// only the first item of a section carries the section label
		if (index == position) {
			String label = indexer.getSections()[section].toString().trim();
			// A section written as "*" takes its header text from a string resource instead of the
			// raw character.
			if (label.contentEquals("*")) label = activity.getString(com.meldevex.android.ResourceIds2.resIdC);
			li.countryName = label;
		} else {
			li.countryName = null;
		}
		// The label is set on the item before super.getView, so the view that is built shows it.
		return super.getView(position, convertView, parent);
	}

}
