package com.meldevex.android.ui.widget.selection;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;

/**
 * Custom linear layout that contains a list of items that can be selected or deselected
 *
 */
public final class SelectionListContainer extends LinearLayout {
	
	private LinearLayout itemContainer = null;
	
	/**
	 * Inflates the list layout. Its item container receives every view passed to addView.
	 */
	public SelectionListContainer(Context context) {
		super(context); {
			View.inflate(context, AttrIds.attrId077, this);
			itemContainer = (LinearLayout) findViewById(ResourceIds.resource2131230948);
		}
	}
	
	/**
	 * If the inflated layout has no item container, added views are dropped, not placed on this
	 * layout.
	 */
	@Override 
	public final void addView(View view) {
		if (itemContainer != null) {
			itemContainer.addView(view);
		}
	}
}
