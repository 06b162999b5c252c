package com.meldevex.android.ui.widget;

import android.content.Context;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevex.android.ResourceIds;
import com.meldevex.android.controls.ControlState;
import com.meldevex.android.ui.ViewEnabler;

/**
 * Base of the form widgets: inflates the layout a subclass names into itself, children stacked
 * vertically. A layout of 0 inflates nothing, for widgets that add their children themselves.
 */
public class WidgetBase extends LinearLayout {

	// --- Properties ---
	protected boolean required = true;
	
	/**
	 * All constructors inflate the same way. The layout id is the last argument.
	 */
	public WidgetBase(Context context, int layout) {
		super(context);
		
		inflateLayout(context, layout);
	}
	
	public WidgetBase(Context context, AttributeSet attrs, int layout) {
		super(context, attrs);
		
		inflateLayout(context, layout);
	}
	
	public WidgetBase(Context context, AttributeSet attrs, int defStyle, int layout) {
		super(context, attrs, defStyle);
		
		inflateLayout(context, layout);
	}
	
	private void inflateLayout(Context context, int layout) {
		// Orientation is set before inflating, so the inflated children are stacked vertically.
		setOrientation(VERTICAL);
		
		if (0 != layout) {
			inflate(context, layout, this);
		}
	}
	
	/**
	 * Enables or disables the widget together with every touchable view inside it.
	 * @param state specify state to set.
	 */
	public void setControlState(ControlState state) {
		// Any other state leaves the widget as it is.
		if (ControlState.enControlState_Disabled == state) {
			ViewEnabler.Disable(this);
		}
		else if (ControlState.enControlState_Enabled == state) {
			ViewEnabler.Enable(this);
		}
	}
	
	/**
	 * Read-only widgets are disabled ones.
	 */
	public final void setDisabled(boolean disabled) {
		setControlState(disabled ? ControlState.enControlState_Disabled : ControlState.enControlState_Enabled);
	}
	
	/**
	 * Marks whether the form needs a value in this widget; widgets are required unless told otherwise.
	 */
	public final void setRequired(boolean required) {
		this.required = required;
	}
	
	/**
	 * Turns the keyboard's auto-correction of the edit field on or off, keeping the other input type flags.
	 */
	public final void setAutoCorrect(boolean autoCorrect) {
		// Only a widget whose layout has this field is changed. The others ignore the call.
		EditText editText = (EditText) findViewById(ResourceIds.editTextField);
		
		if (null != editText) {
			int type = editText.getInputType();
			
			if (autoCorrect) {
				// The other bits of the input type are kept. For example, TYPE_CLASS_TEXT stays
				// set and only the auto-correct flag changes.
				editText.setInputType(type | InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
			}
			else {
				editText.setInputType(type & ~InputType.TYPE_TEXT_FLAG_AUTO_CORRECT);
			}
		}
	}
	
	/**
	 * Shows or removes (GONE) the header divider.
	 */
	public final void setDividerVisible(boolean visible) {
		View divider = findViewById(ResourceIds.headerDivider);
		
		if (null != divider) {
			// GONE frees the divider's space, unlike INVISIBLE.
			divider.setVisibility(visible ? VISIBLE : GONE);
		}
	}
	
	/**
	 * Lets the inner action button take clicks or not.
	 */
	public final void setButtonClickable(boolean clickable) {
		View button = findViewById(ResourceIds.actionButton);
		
		if (null != button) {
			button.setClickable(clickable);
		}
	}
	
	/**
	 * Shows or removes (GONE) the separator line under the action button.
	 */
	public final void setShowSeparator(boolean show) {
		View separator = findViewById(ResourceIds.actionButtonDivider);
		
		if (null != separator) {
			separator.setVisibility(show ? VISIBLE : GONE);
		}
	}
	
	/**
	 * The title is the layout's text1 view.
	 */
	public void setTitle(CharSequence title) {
		// Layouts without a text1 view silently ignore the title.
		TextView titleView = (TextView) findViewById(android.R.id.text1);
		
		if (null != titleView) {
			titleView.setText(title);
		}
	}
}
