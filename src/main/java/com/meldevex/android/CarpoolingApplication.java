/*
 * Sets up process-wide state for the Android application. The constructor publishes itself through
 * the static appContext and instance fields and sets the request base URL. onCreate gathers app,
 * device and locale details into an AppInfo, uses the installation id as the request secret, and
 * registers a new AppSettings on the event bus. Static accessors then hand out lazily built shared
 * objects. showError, getAppTitle and getAppLabel dereference appContext without a null check, so
 * they need the constructor to have run.
 */
package com.meldevex.android;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.PackageManager.NameNotFoundException;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.meldevex.android.bus.EventBus;
import com.meldevex.android.util2.InstallationId;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.model.HelpConfig;
import com.meldevex.android.model.UserSession;
import com.meldevex.android.model.payment.PaymentAccountService;
import com.meldevex.android.client.ApiClient;
import com.meldevex.android.client.AppInfo;
import com.meldevex.android.api2.BaseRequest;
import com.meldevex.android.ui.ErrorActivity;
import com.meldevex.android.ui.spaces.home.HomeActivity;

import de.lorlenia.ctactionbar.CTApplication;

import java.text.SimpleDateFormat;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

public class CarpoolingApplication extends CTApplication {
	private AppInfo appInfo;
	private static HelpConfig dynamicConfig;

	private static Handler mainHandler = new ErrorMessageHandler();

	public static Handler getMainHandler() {
		return mainHandler;
	}

	public static void setDynamicConfig(HelpConfig dynamicConfig) {
		CarpoolingApplication.dynamicConfig = dynamicConfig;
	}

	/**
	 * FLAG_ACTIVITY_NEW_TASK is required because ErrorActivity is started from the application
	 * context rather than from an activity; the text travels under the "msg" extra.
	 */
	public static void showError(String message) {
		Intent intent = new Intent(appContext, ErrorActivity.class);
		intent.putExtra("msg", message);
		intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		appContext.startActivity(intent);
	}

	private static Context appContext;

	public static Context getAppContext() {
		return appContext;
	}

	private static CarpoolingApplication instance;

	public static CarpoolingApplication getInstance() {
		return instance;
	}

	public static String getAppTitle() {
		return appContext.getString(ResourceIds2.resIdCm);
	}

	public static String getAppLabel() {
		return appContext.getString(ResourceIds2.resIdAb);
	}

	private AppSettings credentialsProvider;

	private ApiClient apiClient;

	/**
	 * Built once and reused; synchronized so concurrent first calls create only one client. The
	 * first call captures appInfo and credentialsProvider, which onCreate sets, so call this only
	 * after onCreate.
	 */
	public final synchronized ApiClient getApiClient() {
		if (apiClient == null) {
			apiClient = new ApiClient(appContext, credentialsProvider, appInfo);
		}

		return apiClient;
	}

	private static UserSession userSession;

	/**
	 * Synchronized on the class, so concurrent first calls still share a single UserSession.
	 */
	public static synchronized UserSession getUserSession() {
		if (userSession == null) {
			userSession = new UserSession();
		}
		return userSession;
	}

	// Singleton data cache
	private static PaymentAccountService dataCache;

	public static HelpConfig getDynamicConfig() {

		// When nothing is cached, parses the "dynamic_configuration" preference. If that is empty
		// the field stays null, null is returned, and the next call reads the preference again. A
		// value given to setDynamicConfig skips this read.
		if (dynamicConfig == null) {
			new CPSettings();
			String configJSON = CPSettings
					.getPreference("dynamic_configuration");
			if (!TextUtils.isEmpty(configJSON)) {
				dynamicConfig = new HelpConfig(configJSON);
			}
		}

		return dynamicConfig;
	}

	/**
	 * return reference to internal app data cache
	 */
	public static PaymentAccountService getDataCache() {
		// Creates the PaymentAccountService on first use and returns that same object afterwards.
		if (dataCache == null) {
			dataCache = new PaymentAccountService();
		}
		return dataCache;
	}

	/**
	 * Returns the time stamp of the classes.dex entry in the installed package, formatted with the
	 * default locale's short date-time format. It returns an empty string when the context,
	 * package manager or package name is missing. Any exception, including the one from a null
	 * entry when classes.dex is absent, is swallowed and also yields an empty string.
	 */
	public static String getBuildDate() {
		String BuildDate = "";
		try {
			final Context context = appContext;
			if (context == null) {
				return BuildDate;
			}

			final PackageManager packageManager = context
					.getPackageManager();
			final String packageName = context.getPackageName();
			if (packageManager == null || TextUtils.isEmpty(packageName)) {
				return BuildDate;
			}

			final ApplicationInfo applicationInfo = packageManager
					.getApplicationInfo(packageName, 0);
			final ZipFile zf = new ZipFile(applicationInfo.sourceDir);
			final ZipEntry ze = zf.getEntry("classes.dex");
			final long time = ze.getTime();
			BuildDate = SimpleDateFormat.getInstance()
					.format(new java.util.Date(time));
			zf.close();
		} catch (Exception ex) {
		}
		return BuildDate;
	}

	/**
	 * Runs before onCreate, so the static fields are set and the base URL is in place when
	 * onCreate reads it back into AppInfo.
	 */
	public CarpoolingApplication() {
		appContext = this;
		instance = this;
		BaseRequest.setBaseUrl("https://api.rideshare.example");
	}

	@Override
	public final Class<?> getActivityClass() {
		return HomeActivity.class;
	}

	@Override
	public void onCreate() {
		super.onCreate();
		final Resources resources = getResources();

		String baseUrl = BaseRequest.getBaseUrl();
		// Looks app_name up by name; if no such string exists the id is 0 and getText throws.
		String appName = getText(
				resources.getIdentifier("app_name", "string", getPackageName()))
				.toString();
		// Kept only when the package manager cannot find this package.
		String appVersion = "app_version";
		try {
			PackageInfo packageInfo = getPackageManager().getPackageInfo(
					appContext.getPackageName(), 0);
			appVersion = packageInfo.versionName;
		} catch (NameNotFoundException e) {
		}

		int buildVersion = Build.VERSION.SDK_INT;
		String buildOperatingSystem = Build.VERSION.RELEASE;
		String buildProduct = Build.MODEL;
		String buildLocale = resources.getConfiguration().locale.toString();
		String apiHost = resources
				.getString(ResourceIds2.resIdHU);
		// The installation id serves twice: as the request secret and inside AppInfo.
		String installationId = InstallationId.getInstallationId(this);
		BaseRequest.setSecret(installationId);

		appInfo = new AppInfo(baseUrl, appName, appVersion, apiHost,
				buildOperatingSystem, buildVersion, buildProduct,
				installationId, buildLocale);
		// Registered on the bus so later user-data or credential-reset events refresh its login
		// and password; getApiClient passes this same object to the client.
		credentialsProvider = new AppSettings();
		EventBus.getInstance().register(credentialsProvider);
	}

	@Override
	public void onTerminate() {
		super.onTerminate();
	}
}
