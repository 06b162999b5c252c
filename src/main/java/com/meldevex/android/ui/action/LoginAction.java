/*
 * Sends the user to the login screen, with an extra asking it to come back to the current screen.
 */
package com.meldevex.android.ui.action;

import android.app.Activity;
import android.content.Intent;

import com.meldevex.android.model.UserProfile;
import com.meldevex.android.ui.action.core.Action;
import com.meldevex.android.ui.action.core.ActionContext;
import com.meldevex.android.ui.spaces.login.LoginActivity;

public final class LoginAction extends Action {

	public LoginAction() {
		super("action_login");
	}

	@Override
	public final boolean isVisible() {
		// Reports visible whenever a user is already logged in.
		return UserProfile.isLoggedIn();
	}

	@Override
	protected final void perform(ActionContext actionContext) {
		Activity activity = actionContext.getActivity();
		Intent intent = new Intent(activity, LoginActivity.class);
		// The next_activity extra is set to "current" for LoginActivity to read.
		intent.putExtra("next_activity", "current");
		actionContext.getActivity().startActivity(intent);
	}
}
