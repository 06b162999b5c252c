/*
 * Turns a whole view tree on or off by setting the enabled state of the view and of each touchable
 * view that getTouchables reports inside it.
 */
package com.meldevex.android.ui;

import android.view.View;

import java.util.ArrayList;

public final class ViewEnabler {
    public static final int touchableTagA = com.meldevex.android.StringIds.stringId53;
    public static final int touchableTagB = com.meldevex.android.StringIds.stringId49;

    /**
     * Colour resources for the text of enabled and disabled widgets.
     */
    public static final int enabledTextColor = com.meldevex.android.R.color.widget_text_enabled;
    public static final int disabledTextColor = com.meldevex.android.R.color.widget_text_disabled;
    
	/**
	 * Views that are not touchable, such as plain labels, keep their state. The only exception is
	 * v itself, which is always set last.
	 */
	public static void Disable(View v) {
		ArrayList<View> touchables = v.getTouchables();
		View child;
		for(int i = 0; i < touchables.size(); ++i) {
            child = touchables.get(i);
			child.setEnabled(false);
		}
		v.setEnabled(false);
	}
	
	/**
	 * Mirror of Disable; it re-enables only what getTouchables reports at the time of the call.
	 */
	public static void Enable(View v) {
		ArrayList<View> touchables = v.getTouchables();
		View child;
		for(int i = 0; i < touchables.size(); ++i) {
            child = touchables.get(i);
			child.setEnabled(true);
		}
		v.setEnabled(true);
	}
}
