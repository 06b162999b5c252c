/*
 * Keeps one process-wide SDK instance: initialize builds it, stores the context, app id, listener
 * and status 1, loads bundled resource data, sets a locale from the device default, moves the
 * shared controller to state 8 and blocks until markReady is called or the wait gives up. Settings
 * holds configuration and State holds runtime data, both reached through this class; notifyDone
 * and dispatchMessage forward results to the listener.
 */
package com.d.a.core;

import android.content.Context;

import com.d.a.resources.LocaleUtils;
import com.d.a.resources.ProcessController;
import com.d.a.resources.ResourceLoader;

import java.util.Locale;

public final class SdkCore {
    private static SdkCore instance;

    /**
     * Not assigned in this class, yet initialize calls setState on it, so it must be set by then.
     */
    public static ProcessController controller = null;

    private State state;
    private Listener listener;
    private boolean ready;
    private Settings settings;

    /* Constructor */
    private SdkCore() {
        instance = this;
        state = new State();
        settings = new Settings();
        ready = false;
        ProcessController.init();
    }

    /* get the class instance */
    public static SdkCore getInstance() {
        return instance;
    }

    /* wait until sdk is ready, giving up after 270 waits of 100 ms */
    private boolean waitUntilReady() {
        // The count rises before the check, so the wait ends with false on the 270th pass after
        // 269 sleeps, about 26.9 seconds; interrupted sleeps are ignored.
        int sleepCount = 0;
        while (!ready) {
            sleepCount++;
            if (sleepCount >= 270) {
                return false;
            }
            try {
                Thread.sleep(100);
            } catch (Exception e) {
            }
        }
        return true;
    }

    public final void setMode(int mode) {
        this.settings.mode = mode;
    }

    public final void markReady() {
        this.ready = true;
    }

    public final void setLocale(String locale) {
        // An unsupported code is replaced by en_US before it is stored and passed on.
        if (!LocaleUtils.isSupported(locale)) {
            locale = "en_US";
        }
        this.state.locale = locale;
        LocaleUtils.setCurrent(this.state.locale);
    }

    public final String getLocale() {
        return this.state.locale;
    }

    /* set the api key */
    public final void setApiKey(String apiKey) {
        this.settings.apiKey = apiKey;
    }

    /* get the api key */
    public final String getApiKey() {
        return this.settings.apiKey;
    }

    /**
     * Get the display density.
     * @return The density.
     */
    public final float getDensity() {
        // Needs the context stored by initialize.
        return this.state.context.getResources().getDisplayMetrics().density;
    }

    public final void setTimeout(int i) {
        this.settings.timeout = i;
    }

    public static void prepare() {
    }

    public static void release() {
    }

    public final int getTimeout() {
        return this.settings.timeout;
    }

    public final Tracker createTracker(Context context) {
        // Each call replaces the tracker kept in state.
        this.state.tracker = new Tracker(context);
        state.tracker.start();
        state.tracker.setEnabled(true);
        return this.state.tracker;
    }

    public final Context getContext() {
        return this.state.context;
    }

    public final int getMode() {
        return this.settings.mode;
    }

    public final int getStatus() {
        return this.state.status;
    }

    /* Initialize the application. */
    public static void initialize(Context context, String appId, Listener listener) {
        instance = new SdkCore();
        instance.state.context = context;
        instance.state.appId = appId;
        instance.state.status = 1;
        instance.listener = listener;
        ResourceLoader.loadData();
        Locale activeLocale = Locale.getDefault();
        // For language en and country US this gives en_US; an empty country gives en_.
        String lang = activeLocale.getLanguage() + "_" + activeLocale.getCountry();
        instance.setLocale(lang);
        LocaleUtils.setCurrent(lang);
        ProcessController.init();
        controller.setState(8);
        instance.waitUntilReady();
    }

    /* get the application id */
    public final String getAppName() {
        return this.state.appId;
    }

    public final void notifyDone() {
        this.listener.onDone();
    }

    /* notify client */
    public final void dispatchMessage(String message) {
        // TokenPollThread passes the stored token text here.
        this.listener.onMessage(message);
    }

    public static String getVersion() {
        return "1.0";
    }
}
