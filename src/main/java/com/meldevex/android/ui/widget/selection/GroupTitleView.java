/*
 * Inflates a title row into itself and shows the group's title in the label found there; the label
 * is left untouched when the inflated layout has no such view.
 */
package com.meldevex.android.ui.widget.selection;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;

/**
 * Custom linear layout that contains the name of a selection or deselection group
 *
 */
public final class GroupTitleView extends LinearLayout {
	
	String text = null;
	TextView label = null;
	
	public GroupTitleView(Context context, String text) {
		super(context); {
			this.text = text;
			
			View.inflate(context, AttrIds.attrId076, this);
			label = (TextView) findViewById(ResourceIds.resource2131230947);
			
			if (label != null) {
				label.setText(this.text);
			}
		}
	}
}
