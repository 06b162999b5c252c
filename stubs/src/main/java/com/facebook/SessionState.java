// Stand-in for Facebook SDK 3 sign-in (com.facebook.SessionState): only what the app calls.
package com.facebook;

/**
 * States of a {@link Session}.
 */
public enum SessionState {

	/**
	 * Lacks the SDK's OPENING and token-loaded states.
	 */
	CREATED,

	OPENED,

	CLOSED_LOGIN_FAILED,

	CLOSED;

	public boolean isClosed() {
		return this == CLOSED_LOGIN_FAILED || this == CLOSED;
	}

}
