/*
 * Shows one selection item as a row with a button, a title and a check icon. As an Observer of the
 * group's provider, it re-reads the item's state whenever a selection changes. bindState pulls the
 * selected flag, title and enabled state from the provider, and caches the flag for
 * ItemClickListener.
 */
package com.meldevex.android.ui.widget.selection;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.DrawableIds;
import com.meldevex.android.ResourceIds;

import java.util.Observable;
import java.util.Observer;

/**
 * Custom linear layout that can display a title and check/uncheck states, based on a selection item received on initialization
 *
 */
public final class SelectionItemView extends LinearLayout implements Observer {
	SelectionItem item = null;
	/**
	 * Last bound selected state; ItemClickListener reads it to choose the new state, so bindState
	 * must refresh it after each change.
	 */
	boolean selected = false;
	
	private int checkedIcon = DrawableIds.drawableId135;
	private int uncheckedIcon = DrawableIds.drawableId132;
	private Button button = null;
	private TextView titleView = null;
	private ImageView iconView = null;
	
	public SelectionItemView(Context context, SelectionItem item) {
		super(context); {
			this.item = item;
			
			View.inflate(context, AttrIds.attrId078, this);
			button = (Button) findViewById(ResourceIds.resource2131230949);
			
			if (button != null) {
				button.setOnClickListener(new ItemClickListener(this));
			}
			
			titleView = (TextView)findViewById(ResourceIds.resource2131230951);
			iconView = (ImageView)findViewById(ResourceIds.resource2131230950);
			
			bindState();
		}
	}
	
	private void bindState() {
		if (this.item != null) {
			selected = (this.item.provider != null) ? this.item.provider.isSelected(this.item.data) : false;
			
			if (titleView != null) {
				titleView.setText(this.item.getTitle());
			}
			
			if (iconView != null) {
				if (selected) {
					iconView.setImageResource(checkedIcon);
				} else {
					iconView.setImageResource(uncheckedIcon);
				}
			}
			
			// An item the provider reports as not enabled is hidden with GONE and takes no space;
			// an item with no provider stays visible.
			if ((this.item.provider != null) ? this.item.provider.isEnabled(this.item.data) : true) {
				this.setVisibility(View.VISIBLE);
			} else {
				this.setVisibility(View.GONE);
			}
		}
	}

	@Override
	public final void update(Observable o, Object arg) {
		bindState();
	}
}
