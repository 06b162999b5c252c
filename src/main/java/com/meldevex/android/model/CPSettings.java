/*
 * Static get and set of string values in the application's default SharedPreferences, serialized
 * by one class-wide lock. A missing key reads as an empty string. If no preferences object is
 * returned, RegistrationStatus is told there was an error and the read returns an empty string.
 */
package com.meldevex.android.model;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.RegistrationStatus;

public final class CPSettings extends Activity {
    private static final String logTag = CPSettings.class.getCanonicalName();

    /**
     * One lock shared by getPreference and setPreference, so reads and writes through this class
     * never interleave.
     */
    private static Object lock = new Object();

	final public static String getPreference(final String name) {
        synchronized (lock) {
            String ret = "";
            final Context c = CarpoolingApplication.getAppContext();
            final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
            if (null != pref) {
                ret = pref.getString(name, "");
            } else {
                RegistrationStatus.markError();
            }
            return ret;
        }
	}

	final public static void setPreference(final String name, final String value) {
        synchronized (lock) {
            final Context c = CarpoolingApplication.getAppContext();
            final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(c);
            if (null != pref) {
                final SharedPreferences.Editor edit = pref.edit();
                edit.putString(name, value);
                // commit blocks until the value is written to disk, so a call on the UI thread
                // waits for that.
                edit.commit();
            } else {
                RegistrationStatus.markError();
            }
        }
	}
}
