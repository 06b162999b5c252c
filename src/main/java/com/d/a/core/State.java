/*
 * Runtime data for SdkCore; initialize fills most fields and createTracker sets tracker.
 */
package com.d.a.core;

import android.content.Context;

final class State {
    protected String appId;
    protected Context context;
    protected String locale;
    protected int status;
    protected Tracker tracker;

    public State() {
        this.tracker = null;
    }
}
