/*
 * Answers getBaseUrl with a stored login and getSecret with a stored password, both read from a
 * UserSession. It reads them at construction and re-reads them on USER_DATA or
 * USER_CREDENTIALS_RESET bus events. A null or empty value makes the getter return a fixed string
 * instead.
 */
package com.meldevex.android;

import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventType;
import com.meldevex.android.model.UserSession;
import com.meldevex.android.client.ClientConfig;
import com.google.common.base.Strings;

public final class AppSettings extends ClientConfig {
	public AppSettings() {
		UserSession userSession = new UserSession();
		this.appId = userSession.getLogin();
		this.appName = userSession.getPassword();
	}

	private String appId;
	private String appName;

	@Override
	public final String getBaseUrl() {
		if (Strings.isNullOrEmpty(appId)) {
			return "API_USER_PLACEHOLDER";
		}
		return appId;
	}

	@Override
	public final String getSecret() {
		if (Strings.isNullOrEmpty(this.appName)) {
			return "API_PASSWORD_PLACEHOLDER";
		}
		return this.appName;
	}

	/**
	 * Other event types leave the cached values unchanged; a new UserSession is built each time to
	 * read the current login and password.
	 */
	@com.google.common.eventbus.Subscribe
	public final void onEvent(BusEvent event) {
		EventType type = event.getType();
		if (EventType.USER_DATA == type
				|| EventType.USER_CREDENTIALS_RESET == type) {
			UserSession userSession = new UserSession();
			this.appId = userSession.getLogin();
			this.appName = userSession.getPassword();
		}
	}
}
