// Stand-in for Facebook SDK 3 sign-in (com.facebook.Session): only what the app calls. It signs
// in with nothing by itself: a session opens only with a token that a test or the start hands it
// through setSignInToken; without one, a sign-in ends as CLOSED_LOGIN_FAILED.
package com.facebook;

import java.util.ArrayList;
import java.util.List;

/**
 * A Facebook session with its state and access token.
 */
public class Session {

	public interface StatusCallback {

		public void call(Session session, SessionState state, Exception exception);

	}

	private static Session activeSession;

	private static String signInToken;

	private static final List<StatusCallback> callbacks = new ArrayList<StatusCallback>();

	private SessionState state;

	private String accessToken;

	private Session(final SessionState state, final String accessToken) {
		this.state = state;
		this.accessToken = accessToken;
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	/**
	 * Hook for tests and the start: the next sign-in opens a session with this token.
	 */
	public static void setSignInToken(final String token) {
		signInToken = token;
	}

	/**
	 * Signs in with the read permissions (what the SDK's login dialog would do) and tells the
	 * registered callbacks. Called by LoginButton.
	 */
	public static void openForRead(final List<String> readPermissions) {
		if (signInToken != null) {
			activeSession = new Session(SessionState.OPENED, signInToken);
		} else {
			activeSession = new Session(SessionState.CLOSED_LOGIN_FAILED, null);
		}
		signInToken = null;
		for (final StatusCallback callback : new ArrayList<StatusCallback>(callbacks)) {
			callback.call(activeSession, activeSession.state, null);
		}
	}

	static void addCallback(final StatusCallback callback) {
		if (!callbacks.contains(callback)) {
			callbacks.add(callback);
		}
	}

	static void removeCallback(final StatusCallback callback) {
		callbacks.remove(callback);
	}

	public final String getAccessToken() {
		return this.accessToken;
	}

	/**
	 * Only closes and drops the token; the SDK also clears its token cache and tells the
	 * registered callbacks.
	 */
	public final void closeAndClearTokenInformation() {
		this.state = SessionState.CLOSED;
		this.accessToken = null;
	}

}
