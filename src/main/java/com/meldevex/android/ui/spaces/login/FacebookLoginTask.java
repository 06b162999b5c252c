/*
 * Exchanges a Facebook access token for the app's own username and password on a background
 * thread, then logs in with them on the UI thread. doInBackground posts the token to the
 * FacebookLoginRequest URL and parses the JSON reply into the username and password fields,
 * returning the server's message only when the reply flags an error. onPostExecute reads those
 * fields, so they carry state between the two threads. A null or empty message leads to a login
 * through the activity's loginFragment when both credentials are non-empty; any other message is
 * shown as a long toast.
 */
package com.meldevex.android.ui.spaces.login;

import android.os.AsyncTask;
import android.widget.Toast;

import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.api2.FacebookLoginRequest;
import com.meldevex.android.util.HttpHelper;
import com.google.common.base.Strings;

import org.json.JSONObject;

final class FacebookLoginTask extends AsyncTask<String, Void, String> {

	String username;

	String password;

	FacebookLoginTask(final LoginActivity loginActivity) {
		this.activity = loginActivity;
	}

	private String requestLogin(final String... arguments) {
		String errorMessage = null;
		final String token = arguments[0];
		final FacebookLoginRequest request = new FacebookLoginRequest();
		final String uri = request.getUrl();
		final String post = FacebookLoginRequest.buildFacebookBody(token);
		String.format("UriFacebookLogin = %s", uri);
		RegistrationStatus.markSuccess();
		String.format("UriFacebookLogin post body = %s", post);
		RegistrationStatus.markSuccess();
		final String result = HttpHelper.postBody(uri, post, "ipa", "YOUR_API_PASSWORD");
		String.format("UriFacebookLogin result = %s", result);
		RegistrationStatus.markSuccess();
		// An empty or null reply, or one that fails to parse, returns null with both credentials
		// still null, so onPostExecute does nothing.
		if (!Strings.isNullOrEmpty(result)) {
			try {
				final JSONObject json = new JSONObject(result);
				final boolean error = json.optBoolean("error", false);
				String.format("UriFacebookLogin result error = %b", error);
				RegistrationStatus.markSuccess();
				if (error) {
					this.username = "";
					this.password = "";
					errorMessage = json.optString("message", null);
					String.format("UriFacebookLogin result error message = %s",
							errorMessage);
					RegistrationStatus.markSuccess();
				} else {
					this.username = json.optString("username", "");
					this.password = json.optString("password", "");
				}
			} catch (final Exception e) {
				e.getMessage();
				RegistrationStatus.markSuccess();
			}
		}
		return errorMessage;
	}

	@Override
	protected String doInBackground(final String... arguments) {
		return requestLogin(arguments);
	}

	@Override
	protected void onPostExecute(final String message) {
		if (Strings.isNullOrEmpty(message)) {
			if (!Strings.isNullOrEmpty(this.username)
					&& !Strings.isNullOrEmpty(this.password)) {
				this.activity.loginFragment.login(this.username, this.password);
			}
		} else {
			Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();
		}
	}

	@Override
	protected void onPreExecute() {
	}

	final LoginActivity activity;

}
