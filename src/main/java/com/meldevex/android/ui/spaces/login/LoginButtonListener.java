/*
 * On click, reads the owner's username and password field text and passes both as strings to
 * LoginFragment.login.
 */
package com.meldevex.android.ui.spaces.login;

import android.view.View;

final class LoginButtonListener implements View.OnClickListener {

	LoginButtonListener(final LoginFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final View v) {
		final CharSequence username = this.owner.usernameField.getText();
		final CharSequence password = this.owner.passwordField.getText();
		this.owner.login(username.toString(), password.toString());
	}

	final LoginFragment owner;

}
