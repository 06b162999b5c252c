/*
 * Runs on a background thread to register a phone number with the server and, only if that
 * succeeds, reloads and stores the user's data. Whichever response comes last is returned to the
 * dialog through the future's callback.
 */
package com.meldevex.android.ui.spaces.post;

import com.meldevex.android.api2.AddPhoneRequest;
import com.meldevex.android.api2.UsersViewRequest;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.model.UserSession;
import com.meldevex.android.util.ApiResponse;
import com.meldevex.android.util.HttpHelper;
import com.google.common.base.Strings;

import java.util.concurrent.Callable;

import org.apache.http.HttpStatus;
import org.json.JSONObject;

final class PhoneLoginCallable implements Callable<ApiResponse> {

    final PhoneNumberDialogFragment fragment;

    final String phoneNumber;

    /**
     * The constructor
     *
     * @param fragment
     * @param phoneNumber
     */
    PhoneLoginCallable(final PhoneNumberDialogFragment fragment, final String phoneNumber) {
        super();
        this.fragment = fragment;
        this.phoneNumber = phoneNumber;
    }

    /**
     * The method sends the phone number to the server with the stored credentials
     * and, on success, reloads and stores the user data
     *
     * @return an instance of {@link ApiResponse} containing the HTTP response data
     */
    private ApiResponse performLogin() {

        final AddPhoneRequest addPhoneRequest = new AddPhoneRequest(this.phoneNumber);

        final String url = addPhoneRequest.getUrl();

        // Both requests authenticate with the login and password kept in preferences, and the same
        // pair is saved again alongside the fresh user data.
        final String login = CPSettings.getPreference("user_login");

        final String password = CPSettings.getPreference("user_password");

        ApiResponse response = HttpHelper.getRequest(null, url, login, password);

        final String message = response.getBody();

        // A body that is empty or not valid JSON leaves isError false, so success then depends on
        // the status code alone.
        boolean isError = false;

        try {

            if (!Strings.isNullOrEmpty(message)) {

                final JSONObject jsonObject = new JSONObject(message);

                isError = jsonObject.optBoolean("error", false);
            }

        } catch (Exception e) {
            // ignore
        }

        // The user data is reloaded only when the status is 200 and the body does not carry
        // "error": true.
        if (response.getStatusCode() == HttpStatus.SC_OK && !isError) {

            final UsersViewRequest usersViewRequest = new UsersViewRequest();

            // This replaces response, so the caller sees the user-view result rather than the
            // add-phone result whenever this branch runs.
            response = HttpHelper.getRequest(null, usersViewRequest.getUrl(), login, password);

            if (response.getStatusCode() == HttpStatus.SC_OK) {

                new UserSession();

                UserSession.saveCredentials(login, password, response.getBody());
            }
        }

        // Returns the add-phone response if that step failed, otherwise the user-view response
        // whatever its status.
        return response;
    }

    @Override
    public ApiResponse call() {

        return this.performLogin();
    }
}
