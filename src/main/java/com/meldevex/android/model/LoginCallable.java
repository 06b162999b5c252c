/*
 * Performs one login request on a background executor: it sends the login and password to the
 * user-view endpoint. On HTTP 200 it saves the credentials together with the response body and
 * returns a UserProfile parsed from that body.
 */
package com.meldevex.android.model;

import android.os.Handler;

import com.meldevex.android.api2.UsersViewRequest;
import com.meldevex.android.util.ApiResponse;
import com.meldevex.android.util.HttpHelper;

import java.util.concurrent.Callable;

final class LoginCallable implements Callable
{
    final UserSession session;
    final String login;
    final String password;

    LoginCallable(UserSession session, String login, String password)
    {
        this.session = session;
        this.login = login;
        this.password = password;
    }

    @Override
    public final Object call()
    {
        // Stays null for any status other than 200, so the future's result is null after a refused
        // login.
        UserProfile userProfile = null;
        ApiResponse response = HttpHelper.getRequest((Handler) null, new UsersViewRequest().getUrl(), login, password);

        if (response.getStatusCode() == 200)
        {
            String data = response.getBody();
            UserSession.saveCredentials(login, password, data);
            userProfile = new UserProfile(data);
        }

        return userProfile;
    }
}
