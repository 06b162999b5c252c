/*
 * Toggles an item when its row button is clicked: it sets the opposite of the view's last bound
 * selected flag through the group's provider, whose notification then rebinds the views.
 */
package com.meldevex.android.ui.widget.selection;

import android.view.View;

final class ItemClickListener implements View.OnClickListener {
	final SelectionItemView owner;

	ItemClickListener(SelectionItemView view) {
		this.owner = view;
	}

	@Override
	public final void onClick(View target) {
		if (owner.item != null) {
			SelectionItem clicked = owner.item;
			boolean newSelected = owner.selected ? false : true;
			if (clicked.provider != null) {
				clicked.provider.setSelected(clicked.data, newSelected);
			}
		}
	}
}
