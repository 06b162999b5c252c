/*
 * Lets the date dialog's caller react once the user confirms.
 */
package com.meldevex.android.ui.spaces.home.controls;

public interface DialogCallback {
	public void  onDone();
}
