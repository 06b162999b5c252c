/*
 * AsyncTask that signs a user in over HTTP and then registers a stored device token with the
 * server. onPreExecute shows a progress dialog on the UI thread. doInBackground does the network
 * work and leaves the status code and message in fields, and onPostExecute reads them back on the
 * UI thread to report to the owning fragment's callback. A non-empty response message counts as
 * success, and the task's result value is always null.
 */
package com.meldevex.android.ui.spaces.login;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;

import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.api2.AddDeviceTokenRequest;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.model.UserProfile;
import com.meldevex.android.model.UserSession;
import com.meldevex.android.util.ApiResponse;
import com.meldevex.android.util.HttpHelper;
import com.google.common.base.Strings;

class LoginTask extends AsyncTask<String, Void, Object> {

  /**
   * Filled from the execute arguments in doInBackground and kept for the later credential save.
   */
  String loginUri;
  String userName;
  String password;
  /**
   * A non-empty value here marks a successful login; onPostExecute branches on it alone.
   */
  String errorMessage;
  /**
   * Status code from the login response, passed to showError when the message is empty.
   */
  int errorCode;

  private ProgressDialog progressDialog = null;
  private Context context = null;
  private final String TAG = LoginTask.class.getCanonicalName();
  final com.meldevex.android.ui.spaces.login.LoginFragment owner;

  public LoginTask(com.meldevex.android.ui.spaces.login.LoginFragment fragment, Context context) {
    super();
    owner = fragment;
    progressDialog = new ProgressDialog(context);
    this.context = context;
  }

  @Override
  protected Object doInBackground(String[] strings) {
    // The caller must pass at least three strings, in the order login URI, user name, password;
    // fewer throw ArrayIndexOutOfBoundsException.
    loginUri = strings[0];
    userName = strings[1];
    password = strings[2];
    String.format("login uri = %s", loginUri);
    RegistrationStatus.markSuccess();
    String.format("login user = %s", userName);
    RegistrationStatus.markSuccess();
    String.format("login pwd = %s", password);
    RegistrationStatus.markSuccess();
    ApiResponse apiResponse = HttpHelper.getRequest((Handler) null,
        loginUri, userName, password);
    errorCode = apiResponse.getStatusCode();
    errorMessage = apiResponse.getMessage();
    // The server message is saved along with the credentials, so only a response carrying a
    // message stores anything.
    if (!TextUtils.isEmpty(errorMessage)) {
      new UserSession();
      UserSession.saveCredentials(userName, password, errorMessage);
    }
    // Device-token registration runs only once UserProfile reports a logged-in user; otherwise the
    // task ends here.
    if (!UserProfile.isLoggedIn()) {
      return null;
    }

    SharedPreferences sharedPreferences =
        context.getSharedPreferences("CTP_PREFS", 0);
    String deviceToken =
        sharedPreferences.getString("deviceRegistrationID", null);
    // A null or empty stored token skips registration and leaves the login outcome unaffected.
    if (!Strings.isNullOrEmpty(deviceToken)) {
      // Form body, for example token abc and model X1 give device_token=abc&device_name=X1.
      String params = (new StringBuilder()).append("device_token=").append(deviceToken).append("&").append("device_name")
          .append("=").append(android.os.Build.MODEL).toString();
      AddDeviceTokenRequest addDeviceTokenRequest =
          new AddDeviceTokenRequest();
      String apiRequestUri = addDeviceTokenRequest.getUrl();
      // The token post authenticates with the login and password read from CPSettings.
      String user_login = CPSettings.getPreference("user_login");
      String user_password =
          CPSettings.getPreference("user_password");
      String deviceTokenResponse =
          HttpHelper.postBody(apiRequestUri, params, user_login,
              user_password);
      Log.d(TAG, deviceTokenResponse);
    }
    return null;
  }

  @Override
  protected void onPostExecute(Object obj) {
    if (progressDialog != null) {
      try {
        // If cancel throws IllegalArgumentException, the dialog reference is dropped and the
        // callback step below still runs.
        progressDialog.cancel();
      } catch (IllegalArgumentException illegalArgumentException) {
        progressDialog = null;
      }
    }
    if (!TextUtils.isEmpty(errorMessage)) {
      // With no callback set, a success is not reported anywhere.
      if (owner.callback != null) {
        owner.callback.onLoginSucceeded();
        return;
      }

    } else if (owner.callback != null) {
      // Any empty message, including a failed request, reports the stored status code together
      // with the localized login-failed text.
      owner.callback
          .showError(errorCode, context.getString(com.meldevex.android.ResourceIds2.loginFailed));
    }
  }

  @Override
  protected void onPreExecute() {
    if (progressDialog != null) {
      progressDialog.setCancelable(true);
      progressDialog.setProgressStyle(0);
      // owner.getString needs the fragment attached to an activity; a detached fragment throws
      // here.
      progressDialog.setMessage(owner.getString(com.meldevex.android.ResourceIds2.progressMessage));
      try {
        // A failure to show the dialog is recorded through RegistrationStatus, and the login still
        // proceeds.
        progressDialog.show();
      } catch (Exception exception) {
        exception.getMessage();
        RegistrationStatus.markError();
      }
    }
  }
}
