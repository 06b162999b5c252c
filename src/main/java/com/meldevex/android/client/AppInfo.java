package com.meldevex.android.client;

/**
 * Application and device details, collected once in CarpoolingApplication.onCreate and read by
 * ApiClient for its headers and user agent.
 */
public final class AppInfo {
	private final String baseUrl;
	private final String appName;
	private final String appVersion;
	private final String language;
	private final String osVersion;
	private final int versionCode;
	private final String deviceModel;
	private final String deviceId;
	/**
	 * Expected in the form language_COUNTRY, e.g. "en_US"; getCountry splits it at the first
	 * underscore.
	 */
	private final String locale;

	/**
	 * Values are stored as given. locale must be non-null, or getCountry throws.
	 */
	public AppInfo(String baseUrl, String appName, String appVersion, String language,
			String osVersion, int versionCode, String deviceModel, String deviceId, String locale) {
		this.baseUrl = baseUrl;
		this.appName = appName;
		this.appVersion = appVersion;
		this.language = language;
		this.osVersion = osVersion;
		this.versionCode = versionCode;
		this.deviceModel = deviceModel;
		this.deviceId = deviceId;
		this.locale = locale;
	}

	public final String getAppName() {
		return appName;
	}

	public final String getAppVersion() {
		return appVersion;
	}

	public final String getDeviceModel() {
		return deviceModel;
	}

	public final String getOsVersion() {
		return osVersion;
	}

	/**
	 * The platform's SDK level.
	 */
	public final int getVersionCode() {
		return versionCode;
	}

	public final String getLanguage() {
		return language;
	}

	/**
	 * The installation id.
	 */
	public final String getDeviceId() {
		return deviceId;
	}

	/**
	 * The country part of the locale, for example "US" for "en_US", or "" when it has none.
	 */
	public final String getCountry() {
		// Only the first underscore counts: "de_DE_POSIX" gives "DE_POSIX".
		int separator = locale.indexOf('_');
		return separator < 0 ? "" : locale.substring(separator + 1);
	}

	/**
	 * Same form as the Apache client's, for example "MyApp 1.2 (ModelX; Android 4.4 - 19; en_US)".
	 */
	public final String getUserAgent() {
		// A null field prints as "null" in the agent string.
		return String.format("%s %s (%s; Android %s - %d; %s)", appName, appVersion, deviceModel,
				osVersion, versionCode, locale);
	}
}
