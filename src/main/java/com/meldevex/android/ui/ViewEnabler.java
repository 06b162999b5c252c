package com.meldevex.android.ui;

import android.view.View;

/**
 * Turns a view and every touchable descendant on or off together.
 */
public final class ViewEnabler {
    /**
     * Tag ids exposed for callers; nothing in this class reads them.
     */
    public static final int touchableTagA = com.meldevex.android.StringIds.stringId53;
    public static final int touchableTagB = com.meldevex.android.StringIds.stringId49;
    
	public static void Disable(View v) {
		// getTouchables covers only touchable views, so nested non-touchable containers keep their
		// own state.
		View[] touchables = v.getTouchables();
		View child;
		for(int i = 0; i < touchables.length; ++i) {
            child = touchables[i];
			child.setEnabled(false);
		}
		v.setEnabled(false);
	}
	
	public static void Enable(View v) {
		View[] touchables = v.getTouchables();
		View child;
		for(int i = 0; i < touchables.length; ++i) {
            child = touchables[i];
			child.setEnabled(true);
		}
		v.setEnabled(true);
	}
}
