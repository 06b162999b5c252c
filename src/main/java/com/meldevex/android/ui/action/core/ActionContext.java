/*
 * Holds what running actions need: the activity, its fragment manager, the space and request ids,
 * and error and complete callbacks. ActionController builds one per screen and passes it to every
 * action it executes.
 */
package com.meldevex.android.ui.action.core;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.meldevex.android.ResourceIds2;
import com.meldevex.android.ui.base.LoadCallback;

public final class ActionContext {
    private boolean flag;
    private Activity activity;
    private Runnable completeCallback;
    private Runnable errorCallback;
    private FragmentManager fragmentManager;
    private String requestId;
    private String spaceId;

    public ActionContext(Activity activity, FragmentManager fragmentManager) {
        this.activity = activity;
        this.fragmentManager = fragmentManager;
        // The error message is read from resources up front and handed to the error callback.
        String s = activity.getString(ResourceIds2.resIdEE);
        // Callbacks are created only when the activity implements LoadCallback; otherwise both
        // getters return null.
        if (activity != null && (activity instanceof LoadCallback)) {
            LoadCallback loadCallback = (LoadCallback) activity;
            errorCallback = new ShowMessageRunnable(this, loadCallback, s);
            completeCallback = new RetryRunnable(this, loadCallback);
        }
    }

    public final Activity getActivity() {
        return activity;
    }

    public final void clearFlag() {
        flag = false;
    }

    public final Runnable getErrorCallback() {
        return errorCallback;
    }

    public final FragmentManager getFragmentManager() {
        return fragmentManager;
    }

    public final String getRequestId() {
        return requestId;
    }

    public final String getSpaceId() {
        return spaceId;
    }

    /**
     * setTimestamp also writes requestId, and setHashId writes spaceId through setSpaceId, so the
     * two names share each value.
     */
    public final void setRequestId(String s) {
        requestId = s;
    }

    public final void setSpaceId(String s) {
        spaceId = s;
    }

    /** The lift's hash id. */
    public final void setHashId(String s) {
        setSpaceId(s);
    }

    /** The lift's timestamp, in seconds. */
    public final void setTimestamp(String s) {
        setRequestId(s);
    }

    /** Marks the request as set up; clearFlag resets it. */
    public final void load() {
        flag = true;
    }

    public final Runnable getCompleteCallback() {
        return completeCallback;
    }
}
