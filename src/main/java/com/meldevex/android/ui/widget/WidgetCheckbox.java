package com.meldevex.android.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldevex.android.R;
import com.meldevex.android.controls.ControlMarker;

/**
 * Form row with icon, title, a text for the checked or unchecked state and a checkbox; a click on
 * the box or on the row toggles it and is sent to the listener stored here.
 */
public class WidgetCheckbox extends WidgetBase implements ControlMarker {

	// --- Properties ---
	private boolean checked = false;
	
	/**
	 * Empty until setValueTexts, so the row shows no state text before then.
	 */
	private String checkedText = "", uncheckedText = "";
	
	// --- Elements ---
	CheckBox checkBox = null;
	
	private ImageView iconView = null;
	private TextView valueView = null;
	
	// --- Listeners ---
	View.OnClickListener clickListener = null;
	
	public WidgetCheckbox(Context context) {
		super(context, R.layout.widget_checkbox);
		
		bindViews();
	}
	
	public WidgetCheckbox(Context context, AttributeSet attrs) {
		super(context, attrs, R.layout.widget_checkbox);
		
		bindViews();
	}
	
	private void bindViews() {
		iconView = (ImageView) findViewById(android.R.id.icon);
		valueView = (TextView) findViewById(android.R.id.text2);
		checkBox = (CheckBox) findViewById(R.id.widget_checkbox_box);
		
		// The box and the row get separate listeners: a click on the box toggles it by itself,
		// while a click on the row has to toggle it.
		checkBox.setOnClickListener(new CheckboxRefreshListener(this));
		findViewById(R.id.widget_checkbox_row).setOnClickListener(new CheckboxToggleListener(this));
	}
	
	/**
	 * Takes the box's state and shows the matching text.
	 */
	final void updateCheckedState() {
		// isChecked and getValue read this field, so every change to the box must pass through
		// here.
		checked = checkBox.isChecked();
		valueView.setText(checked ? checkedText : uncheckedText);
	}
	
	final void notifyCheckedChanged() {
		if (null != clickListener) {
			clickListener.onClick(this);
		}
	}
	
	/**
	 * Stores the listener instead of registering it with the view; it hears every toggle by the user.
	 */
	@Override
	public void setOnClickListener(View.OnClickListener listener) {
		// Overrides View.setOnClickListener. The widget itself is never made clickable.
		clickListener = listener;
	}
	
	/**
	 * Setting the state from code does not notify the listener.
	 */
	public final void setChecked(boolean checked) {
		checkBox.setChecked(checked);
		updateCheckedState();
	}
	
	public final void setOptionChecked(boolean checked) {
		setChecked(checked);
	}
	
	public final boolean isChecked() {
		return checked;
	}
	
	public final boolean getValue() {
		return checked;
	}
	
	/**
	 * @param checkedText text shown while checked.
	 * @param uncheckedText text shown while unchecked.
	 */
	public final void setValueTexts(String checkedText, String uncheckedText) {
		this.checkedText = checkedText;
		this.uncheckedText = uncheckedText;
		// Refreshes the shown text at once for the current state.
		updateCheckedState();
	}
	
	public final void setLabels(String checkedText, String uncheckedText) {
		setValueTexts(checkedText, uncheckedText);
	}
	
	public final void setLabel(String label) {
		setTitle(label);
	}
	
	public final void setIconResource(int icon) {
		iconView.setImageResource(icon);
	}
}
