package com.meldevex.android.ui.widget;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.controls.ControlMarker;

/**
 * Wraps an inflated button; clicks reach the listener through a forwarding listener.
 */
public class WidgetButton extends LinearLayout implements ControlMarker {

	// --- Elements ---
	Button button = null;
	
	// --- Listeners ---
	View.OnClickListener clickListener = null;
	
	/**
	 * Widget-button wraps a standard button inflated from its layout.
	 * 
	 * @param context reference to context.
	 */
	public WidgetButton(Context context) {
		super(context);
		
		inflate(context, AttrIds.attrId197, this);
		View contentView = this;
		
		// Find basic elements
		button = (Button) contentView.findViewById(ResourceIds.resource2131231231);
		
		if (null != button) {
			// Routes inner button clicks through this widget, so a listener set later still gets
			// them.
			button.setOnClickListener(new ForwardingClickListener(this));
		}
	}
	
	/**
	 * Assign text for button.
	 * @param caption text to show.
	 */
	public final void setButtonText(String caption) {
		if (null != button) {
			button.setText(caption);
		}
	};
	
	/**
	 * Bind pointer to OnClick listener.
	 * @param listener listener to keep.
	 */
	@Override
	public void setOnClickListener(OnClickListener listener) {
		// Stores the listener instead of attaching it to the layout, so only inner button clicks
		// reach it.
		clickListener = listener;
	}
	
}
