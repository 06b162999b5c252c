/*
 * Declares three synchronized static status calls, for success, error and idle, each with an empty
 * body, so calling them changes no state.
 */
package com.meldevex.android;

public final class RegistrationStatus {
	public static final synchronized void markSuccess() {
	}

	public static final synchronized void markError() {
	}

	public static final synchronized void markIdle() {
	}
}
