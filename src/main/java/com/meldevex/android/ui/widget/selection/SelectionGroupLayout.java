/*
 * Inflates a group frame into itself and redirects single-view addView calls into the inner
 * container found there. When that container is missing, it falls back to adding the view directly
 * to itself.
 */
package com.meldevex.android.ui.widget.selection;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;

/**
 * Custom linear layout that contain grouped items that can be selected or deselected
 *
 */
public final class SelectionGroupLayout extends LinearLayout {
	private LinearLayout innerContainer = null;
	
	public SelectionGroupLayout(Context context) {
		super(context); {
			View.inflate(context, AttrIds.attrId075, this);
			innerContainer = (LinearLayout) findViewById(ResourceIds.resource2131230946);
		}
	}
	
	@Override 
	public final void addView(View view) {
		if (innerContainer != null) {
			innerContainer.addView(view);
		} else {
			super.addView(view);
		}
	}
}
