/*
 * Base fragment that owns a set of content loaders keyed by URL, a reusable progress dialog, and
 * an event-bus subscription. Each is tied to the lifecycle: onCreateView subscribes,
 * onActivityCreated refreshes every registered loader, onPause closes them, and onDestroyView
 * unsubscribes, releases and forgets them. onResume reports the fragment to analytics when its
 * class flag allows it. The host activity must be a BaseActivity, because data-state changes are
 * forwarded to its footer.
 */
package com.meldevex.android.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldevex.android.bus.EventBus;
import com.meldevex.android.model.AnalyticsTracker;
import com.meldevex.android.model.ClassFlags;
import com.meldevex.android.util.ContentLoader;
import com.meldevex.android.util.ResponseCallback;

import java.util.HashMap;
import java.util.Map;

/**
 * Base class for carpooling.android fragments.
 */
public class BaseFragment extends Fragment implements DataStateListener, ResponseCallback {

    /**
     * Set true in onResume and false in onPause.
     */
    private boolean resumed = false;
    /**
     * Holds at most one loader per URL. The map is emptied when the view is destroyed.
     */
    private Map<String, ContentLoader> tasks = new HashMap();
    private ProgressDialog progressDialog = null;
    /** A flag to indicate if we are subscribed to message bus. */
    private boolean registered;

    /**
     * {@inheritDoc}.
     */
    @Override
    public final void onDataStateChanged(final DataState ds) {
        // Cached data shows the footer, and fresh data animates it. Any other state leaves the
        // footer alone.
        if (DataState.enDataState_Cached == ds) {
            ((BaseActivity)getActivity()).showFooter();
        } else if (DataState.enDataState_Fresh == ds) {
            ((BaseActivity)getActivity()).animateFooter(true);
        }
    }

    /**
     * A URL already present is ignored, so a second call keeps the first loader's request id and
     * flag. The fragment must be attached, because the content resolver comes from its activity.
     */
    public final void addTask(String url, int requestId, boolean initialised) {
        if (!this.tasks.containsKey(url)) {
            this.tasks.put(url, new ContentLoader(url, requestId, initialised, this, this.getActivity().getContentResolver()));
        }
    }

    /**
     * Overridable no-op for loader results.
     */
    @Override
    public void onResultReady(final String result, final boolean cached, final boolean inProgress) {
    }

    /**
     * Refreshes every loader currently held; it does nothing when none were added.
     */
    protected final void restartTasks() {
        if (this.tasks != null) {
            for (ContentLoader cl : this.tasks.values()) {
                cl.refresh();
            }
        }
    }

    /**
     * {@inheritDoc}.
     */
    @Override
    public void onResult(final String result, final int token, final boolean upToDate) {
    }

    /**
     * The dialog is created lazily once and then reused. If it is already showing, nothing
     * changes, so a second call keeps the first message.
     */
    public final void showProgress(final String message) {

        if (this.progressDialog == null) {
            this.progressDialog = new ProgressDialog(this.getActivity());
        }

        if (this.progressDialog != null && !this.progressDialog.isShowing()) {
            this.progressDialog.setCancelable(true);
            // Style 0 is ProgressDialog.STYLE_SPINNER.
            this.progressDialog.setProgressStyle(0);
            this.progressDialog.setMessage(message);

            // Any exception from show is swallowed, leaving the dialog unshown.
            try {
                this.progressDialog.show();
            } catch (Exception e) {
            }
        }
    }

    /**
     * When cancel throws IllegalArgumentException, the reference is dropped, so the next
     * showProgress builds a fresh dialog.
     */
    public final void hideProgress() {

        if (this.progressDialog != null && this.progressDialog.isShowing()) {
            try {
                this.progressDialog.cancel();
            } catch (IllegalArgumentException ioe) {
                this.progressDialog = null;
            }

        }
    }

    /**
     * Declared final, so subclasses cannot react to this error callback.
     */
    @Override
    public final void onError2(final String formattedMessage) {
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Refreshes only the loaders registered before this callback runs.
        if (this.tasks != null) {
            for (ContentLoader cl : this.tasks.values()) {
                cl.refresh();
            }
        }

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Subscribe to bus
        EventBus.getInstance().register(this);
        // Records the subscription so onDestroyView unregisters only what was registered.
        this.registered = true;

        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onDestroyView() {

        // Unsubscribe only if subscribed in onCreateView.
        if (this.registered) {
            EventBus.getInstance().unregister(this);
            this.registered = false;
        }

        // Every loader is released before the map is cleared. After recreation, addTask builds new
        // loaders, even for URLs seen before.
        if (this.tasks != null) {
            for (ContentLoader cl : this.tasks.values()) {
                cl.release();
            }

        }

        this.tasks.clear();
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        this.resumed = false;

        // Closes every loader. onResume does not refresh them; restartTasks is the method here
        // that refreshes all of them.
        if (this.tasks != null) {
            for (ContentLoader cl : this.tasks.values()) {
                cl.close();
            }
        }

    }

    @Override
    public void onResume() {

        super.onResume();
        this.resumed = true;

        // Tracking happens only when ClassFlags enables this class and a tracker instance exists.
        if (ClassFlags.isEnabled(this)) {
            AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance();
            if (analyticsTracker != null) {
                analyticsTracker.trackObject(this);
            }
        }

    }
}
