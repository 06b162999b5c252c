package com.meldevex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldevex.android.R;
import com.meldevex.android.controls.ControlMarker;

/**
 * Form row with icon, title and value that opens a dialog when tapped; clicks on the inner row
 * are sent to the listener stored here.
 */
public class WidgetDialog extends WidgetBase implements ControlMarker {

	// --- Properties ---
	int dialogType = 0;
	
	// --- Elements ---
	private ImageView iconView = null;
	private TextView subtitleView = null;
	private TextView valueView = null;
	private View arrowView = null;
	
	// --- Listeners ---
	View.OnClickListener clickListener = null;
	
	public WidgetDialog(Context context) {
		super(context, R.layout.widget_dialog);
		
		bindViews();
	}
	
	public WidgetDialog(Context context, AttributeSet attrs) {
		super(context, attrs, R.layout.widget_dialog);
		
		bindViews();
	}
	
	private void bindViews() {
		iconView = (ImageView) findViewById(android.R.id.icon);
		subtitleView = (TextView) findViewById(android.R.id.text2);
		valueView = (TextView) findViewById(R.id.widget_dialog_value);
		arrowView = findViewById(R.id.widget_dialog_arrow);
		
		// Only the inner row reacts to taps.
		findViewById(R.id.widget_dialog_row).setOnClickListener(new WidgetDialogClickListener(this));
	}
	
	/**
	 * Lets code open the dialog as if the row were tapped. Without a listener nothing happens.
	 */
	public final void fireClick() {
		if (null != clickListener) {
			clickListener.onClick(this);
		}
	}
	
	/**
	 * Stores the listener instead of registering it with the view, so only clicks on the inner row
	 * reach it.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		clickListener = listener;
	}
	
	public final void setLabel(String label) {
		setTitle(label);
	}
	
	/**
	 * The value is written under the title and, for showValue, at the end of the row.
	 */
	public final void setValue(String value) {
		// Both views always hold the value. Visibility decides which one shows it.
		subtitleView.setText(value);
		valueView.setText(value);
	}
	
	public final void setValueText(String value) {
		setValue(value);
	}
	
	public final void setSubtitle(String subtitle) {
		setValue(subtitle);
	}
	
	/**
	 * Moves the value from under the title to the end of the row.
	 */
	public final void showValue() {
		// GONE frees the subtitle's space so the row closes up.
		subtitleView.setVisibility(GONE);
		valueView.setVisibility(VISIBLE);
	}
	
	/**
	 * @param color colour resource for the value at the end of the row.
	 */
	public final void setValueColor(int color) {
		// Takes a colour resource id, not a colour value.
		valueView.setTextColor(getResources().getColor(color));
	}
	
	/**
	 * Plain title colour for read-only rows, which stay disabled.
	 */
	public final void applyStyle() {
		TextView titleView = (TextView) findViewById(android.R.id.text1);
		// Throws if the layout has no text1 view.
		titleView.setTextColor(getResources().getColor(R.color.widget_dialog_plain_title));
	}
	
	public final void setIconResource(int icon) {
		iconView.setImageResource(icon);
	}
	
	public final void setIconVisibility(int visibility) {
		iconView.setVisibility(visibility);
	}
	
	public final void setArrowVisible(boolean visible) {
		arrowView.setVisibility(visible ? VISIBLE : GONE);
	}
	
	/**
	 * @param type kind of dialog the row opens.
	 */
	public final void setDialogType(int type) {
		// Only stored here.
		dialogType = type;
	}
}
