/*
 * Assembles the shared pieces every API service needs: an auth provider that pulls base URL and
 * secret from the client config, request headers built once from app info, and a single request
 * queue. getRatingApi and getBookingManager each build their service on first call and hand it
 * these same three objects, so both services share one queue, one header set and one auth source.
 * The config is consulted only when the auth supplier is invoked, not at construction.
 */
package com.meldevex.android.client;

import android.content.Context;

import com.android.volley.RequestQueue;
import com.meldevex.android.api.BasicAuthProvider;
import com.meldevex.android.api.RequestHeaders;
import com.meldevex.android.api.network.RequestQueueFactory;
import com.meldevex.android.booking.BookingService;

public final class ApiClient {

	/**
	 * Package-private so AuthPairSupplier can read the base URL and secret through it.
	 */
	final ClientConfig config;

	private final RequestQueue httpClient;
	private final RequestHeaders sessionInfo;
	private final AppInfo settings;
	private final BasicAuthProvider tokenProvider;

	/**
	 * Cached service; null until getRatingApi first runs.
	 */
	private com.meldevex.android.network.BookingService requestFactory = null;
	private BookingService queryFactory = null;

	public ApiClient(Context context, ClientConfig config, AppInfo appInfo) {
		this.config = config;

		// HTTP AUTHENTICATION
		AuthPairSupplier authPairSupplier = new AuthPairSupplier(this);
		// The supplier keeps a reference to this client and reads the config only when called, so
		// credentials follow whatever ClientConfig returns at that moment.
		tokenProvider = new BasicAuthProvider(authPairSupplier);

		// APPLICATION INFO
		settings = appInfo;

		// SESSION INFO
		String appName = settings.getAppName();
		// These values are read once here, so later changes in AppInfo do not reach the headers
		// already built.
		String appVersion = settings.getAppVersion();
		String deviceModel = settings.getDeviceModel();
		String osVersion = settings.getOsVersion();
		int versionCode = settings.getVersionCode();
		String language = settings.getLanguage();
		String deviceId = settings.getDeviceId();
		settings.getCountry();
		sessionInfo = new RequestHeaders(appName, appVersion, language,
				osVersion, versionCode, deviceModel,
				deviceId);

		// NETWORK
		httpClient = RequestQueueFactory.create(context, settings.getUserAgent());
	}

	/**
	 * The first call builds the service over the shared queue, headers and auth provider; later
	 * calls return that same instance.
	 */
	public final com.meldevex.android.network.BookingService getRatingApi() {
		if (requestFactory == null)
			requestFactory = new com.meldevex.android.network.BookingService(httpClient, sessionInfo, tokenProvider);
		return requestFactory;
	}

	/**
	 * The instance is created on first use and shares the same network queue as getRatingApi.
	 */
	public final BookingService getBookingManager() {
		if (queryFactory == null)
			queryFactory = new BookingService(httpClient, sessionInfo, tokenProvider);
		return queryFactory;
	}

}
