/*
 * Key listener for the username field. Returning true on an enter key-down stops the framework's
 * default handling; any other key, or the enter key-up, returns false and is handled normally.
 */
package com.meldevex.android.ui.spaces.login;

import android.view.KeyEvent;
import android.view.View;

final class EnterKeyListener implements View.OnKeyListener {

	EnterKeyListener(final LoginFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
		final boolean result;
		// consumes the enter key press without further action
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
			result = true;
		} else {
			result = false;
		}
		return result;
	}

	final LoginFragment owner;

}
