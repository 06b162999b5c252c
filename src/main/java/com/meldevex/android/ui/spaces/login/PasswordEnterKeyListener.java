package com.meldevex.android.ui.spaces.login;

import android.view.KeyEvent;
import android.view.View;

/**
 * Logs in with the typed username and password on Enter in the password field.
 */
final class PasswordEnterKeyListener implements View.OnKeyListener {

	PasswordEnterKeyListener(final LoginFragment owner) {
		this.owner = owner;
	}

	@Override
	public boolean onKey(final View v, final int keyCode, final KeyEvent event) {
		// Set on both branches; true consumes the key.
		final boolean result;
		// Only the key down starts the login, so the matching key up does not start a second one.
		if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_ENTER) {
			final CharSequence username = this.owner.usernameField.getText();
			final CharSequence password = this.owner.passwordField.getText();
			// Both fields are read at the moment of the key press.
			this.owner.login(username.toString(), password.toString());
			result = true;
		} else {
			// Other keys, and the key up of Enter, go on to the field's normal handling.
			result = false;
		}
		return result;
	}

	/**
	 * Supplies both fields and the login call.
	 */
	final LoginFragment owner;

}
