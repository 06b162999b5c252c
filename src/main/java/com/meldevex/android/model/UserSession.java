/*
 * Keeps the login, password and raw user record in CPSettings through static helpers, and starts
 * background logins. Writers post a USER_DATA event after storing, so listeners can reload.
 * loadProfileAsync hands the stored credentials to a LoginCallable, which calls saveCredentials on
 * success.
 */
package com.meldevex.android.model;

import android.text.TextUtils;

import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventBus;
import com.meldevex.android.bus.EventType;
import com.google.common.base.Strings;
import com.google.common.util.concurrent.ListenableFuture;
import com.google.common.util.concurrent.ListeningExecutorService;
import com.google.common.util.concurrent.MoreExecutors;

import java.util.concurrent.Executors;

/**
 * app-wide singletons to keep the user's login data
 */
public final class UserSession
{
    //--- sync access to CPSettings
    private static final Object LOCK = new Object();

    /**
     * All three values are written inside the lock, so readers holding it see a matching set; the
     * event is posted after the lock is released.
     */
    public static void saveCredentials(String user, String password, String responseData)
    {
        synchronized (LOCK)
        {
            CPSettings.setPreference("user_login", user);
            CPSettings.setPreference("user_password", password);
            CPSettings.setPreference("user_data", responseData);
        }

        //--- let other application components know user data changed
        EventBus.getInstance().post(new BusEvent(EventType.USER_DATA));
    }

    public static String getLogin()
    {
        synchronized (LOCK)
        {
            String login = CPSettings.getPreference("user_login");
            // Empty stored values are replaced by fixed text, so callers never receive an empty
            // login; getPassword does the same.
            return TextUtils.isEmpty(login) ? "LOGIN_PLACEHOLDER" : login;
        }
    }

    public static String getPassword()
    {
        synchronized (LOCK)
        {
            String password = CPSettings.getPreference("user_password");
            return TextUtils.isEmpty(password) ? "PASSWORD_PLACEHOLDER" : password;
        }
    }

    public static String getUserData()
    {
        // Reads without taking LOCK.
        return CPSettings.getPreference("user_data");
    }

    public static void clearCredentials()
    {
        synchronized (LOCK)
        {
            CPSettings.setPreference("user_login", "");
            CPSettings.setPreference("user_password", "");
            CPSettings.setPreference("user_data", "");
        }

        //--- let other application components know user data changed
        EventBus.getInstance().post(new BusEvent(EventType.USER_DATA));
    }

    /**
     * Runs under the class monitor. Clears the stored data and posts the reset event only when a
     * password is set, returning true then; otherwise it returns false.
     */
    public static synchronized boolean resetInvalidCredentials()
    {
        if (!Strings.isNullOrEmpty(CPSettings.getPreference("user_password")))
        {
            // reset login. any other view shall be informed about this
            CPSettings.setPreference("user_login", "");
            CPSettings.setPreference("user_password", "");
            CPSettings.setPreference("user_data", "");
            EventBus.getInstance().post(new BusEvent(EventType.USER_CREDENTIALS_RESET));
            return true;
        }
        return false;
    }

    public ListenableFuture<UserProfile> loadProfileAsync()
    {
        final String login = CPSettings.getPreference("user_login");
        final String password = CPSettings.getPreference("user_password");
        // Each call creates its own single-thread executor; calling shutdown right after submit
        // lets the queued login finish and then ends the thread. The future yields null when the
        // login is refused.
        ListeningExecutorService executor = MoreExecutors.listeningDecorator(Executors.newSingleThreadExecutor());
        ListenableFuture<UserProfile> resultFuture = executor.submit(new LoginCallable(this, login, password));
        executor.shutdown();
        return resultFuture;
    }

}
