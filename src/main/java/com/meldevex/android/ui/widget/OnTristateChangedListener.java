package com.meldevex.android.ui.widget;

/**
 * Callback interface for tri-state widgets.
 */
public interface OnTristateChangedListener {
	/**
	 * Called when state of corresponding control changes.
	 * @param status specify current state.
	 */
	public void onStateChanged(Tristate status);
}
