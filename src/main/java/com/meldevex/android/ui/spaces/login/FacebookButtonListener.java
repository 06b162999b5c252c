/*
 * Click listener for the facebook_button_dummy view that hands off to the fragment's
 * startFacebookLogin.
 */
package com.meldevex.android.ui.spaces.login;

import android.view.View;

final class FacebookButtonListener implements View.OnClickListener {

	FacebookButtonListener(final LoginFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final View v) {
		this.owner.startFacebookLogin();
	}

	final LoginFragment owner;

}
