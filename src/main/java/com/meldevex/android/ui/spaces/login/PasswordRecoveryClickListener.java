/*
 * Opens PasswordRecoveryActivity on click, using the owner fragment's activity as the intent's
 * context and starting it through the fragment.
 */
package com.meldevex.android.ui.spaces.login;

import android.content.Context;
import android.content.Intent;
import android.view.View;

final class PasswordRecoveryClickListener implements View.OnClickListener {

	PasswordRecoveryClickListener(final LoginFragment owner) {
		this.owner = owner;
	}

	@Override
	public void onClick(final View v) {
		final Context context = this.owner.getActivity();
		final Intent intent = new Intent(context, PasswordRecoveryActivity.class);
		this.owner.startActivity(intent);
	}

	final LoginFragment owner;

}
