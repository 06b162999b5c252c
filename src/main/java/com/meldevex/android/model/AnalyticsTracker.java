/*
 * Sends screen-view hits to Google Analytics through one lazily built, process-wide instance. The
 * first getInstance call fetches the application context from CarpoolingApplication, gets the
 * GoogleAnalytics object and a Tracker for the fixed tracking id, and reports the outcome to
 * RegistrationStatus. trackObject and trackPath turn their input into a screen name through
 * ScreenNames and hand it to sendView. sendView drops the hit while the tracker is null or the
 * name is empty.
 */
package com.meldevex.android.model;

import android.content.Context;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.RegistrationStatus;
import com.google.analytics.tracking.android.GoogleAnalytics;
import com.google.analytics.tracking.android.Tracker;
import com.google.common.base.Strings;

public class AnalyticsTracker {
	private final String logTag = AnalyticsTracker.class.getCanonicalName();

    private static final String trackingId = "UA-00000000-0";
    private static AnalyticsTracker instance = null;
	private Tracker tracker = null;
	private GoogleAnalytics googleAnalytics = null;
	
	/**
	 * With a null app context no tracker is ever created, so every later send does nothing.
	 * getInstance keeps returning this cached instance and never retries the setup.
	 */
	private AnalyticsTracker() {
		final Context c = CarpoolingApplication.getAppContext();
		if (null != c) {
			googleAnalytics = GoogleAnalytics.getInstance(c);
			if (null != googleAnalytics) {
				tracker = googleAnalytics.getTracker(trackingId);
				if (null == tracker) {
					// Error: Could not setup tracking
					RegistrationStatus.markError();
				}
				RegistrationStatus.markSuccess();
			}
		} else
			RegistrationStatus.markError();
	}
	
	/**
	 * synchronized so two threads making the first call cannot each build their own tracker.
	 */
	final public static synchronized AnalyticsTracker getInstance() {
        if(instance == null)
            instance = new AnalyticsTracker();
        return instance;
	}
	private void sendView(final String path) {
		if (null != tracker) {
			if (!Strings.isNullOrEmpty(path)) {
				final String s = String.format("sendView: %s", path);
				RegistrationStatus.markSuccess();
				tracker.sendView(path);
			}
		}
	}
	
	public final void trackObject(final Object obj) {
		final String trackPath = ScreenNames.forObject(obj);

		if (!Strings.isNullOrEmpty(trackPath))
			sendView(trackPath);
	}
	
	/**
	 * Only the raw path is tested here, but sendView tests the mapped name again, so an empty
	 * result from ScreenNames.forPath is still dropped.
	 */
	public final void trackPath(final String path) {
		final String trackPath = ScreenNames.forPath(path);
		
		if (!Strings.isNullOrEmpty(path))
			sendView(trackPath);
	}
}
