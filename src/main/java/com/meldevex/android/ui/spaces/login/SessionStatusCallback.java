/*
 * Receives Facebook session changes for LoginActivity. Only while the activity is resumed and
 * awaiting a session login does it clear that flag and start a FacebookLoginTask with the opened
 * session's access token. Any other state still uses up the one-shot flag.
 */
package com.meldevex.android.ui.spaces.login;

import com.meldevex.android.RegistrationStatus;
import com.facebook.Session;
import com.facebook.SessionState;

final class SessionStatusCallback implements Session.StatusCallback {

	SessionStatusCallback(final LoginActivity activity) {
		this.activity = activity;
	}

	@Override
	public void call(final Session session, final SessionState state,
			final Exception exception) {
		if (this.activity.resumed && this.activity.awaitingSessionLogin) {
			this.activity.awaitingSessionLogin = false;
			if (state.equals(SessionState.OPENED)) {
				final String token = session.getAccessToken();
				String.format("facebook session access token = %s", token);
				RegistrationStatus.markSuccess();
				new FacebookLoginTask(this.activity).execute(token);
			} else if (state.isClosed()) {
			}
		}
	}

	final LoginActivity activity;

}
