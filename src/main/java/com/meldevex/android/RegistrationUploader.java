/*
 * Uploads the stored push registration id on a background thread. It reads "deviceRegistrationID"
 * from CTP_PREFS and posts it with the device model as a form body to the AddDeviceTokenRequest
 * URL. The post uses the login and password stored in CPSettings, and the outcome is reported to
 * RegistrationStatus as success or error.
 */
package com.meldevex.android;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;

import com.meldevex.android.model.CPSettings;
import com.meldevex.android.api2.AddDeviceTokenRequest;
import com.meldevex.android.util.HttpHelper;
import com.google.common.base.Strings;

final class RegistrationUploader implements Runnable {
	final Context context;

	RegistrationUploader(Context context) {
		this.context = context;
	}

	@Override
	public final void run() {
		try {
			SharedPreferences preferences = context.getSharedPreferences(
					"CTP_PREFS", 0);
			String deviceId = preferences.getString("deviceRegistrationID",
					null);
			String deviceName = Build.MODEL;
			// A missing stored id is concatenated as the text "null"; for example, the body
			// becomes device_token=null&device_name= followed by the model.
			final String urlParameters = "device_token=" + deviceId
					+ "&device_name=" + deviceName;
			final String url = (new AddDeviceTokenRequest()).getUrl();
			final String userLogin = CPSettings.getPreference("user_login");
			final String userPassword = CPSettings
					.getPreference("user_password");
			HttpHelper.postBody(url, urlParameters, userLogin, userPassword);
			RegistrationStatus.markSuccess();
		} catch (Exception ex) {
			String message = ex.getMessage();
			if (!Strings.isNullOrEmpty(message)) {
			}
			RegistrationStatus.markError();
		}

	}
}
