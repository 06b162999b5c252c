/*
 * Base fragment that ties content loaders, an optional sliding bar, a progress dialog and event
 * bus registration to the fragment lifecycle. Loaders are kept by id: they are refreshed when the
 * activity is created, closed on pause, and released and dropped when the view is destroyed. Data
 * state changes drive the sliding bar once initSlidingBar has built it around contentView.
 * handleResponse turns an ApiResult into a toast posted through messageHandler and can finish the
 * host activity.
 */
package com.meldevex.android.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.actionbarsherlock.app.SherlockFragment;
import com.meldevex.android.ResourceIds3;
import com.meldevex.android.api.ApiResult;
import com.meldevex.android.api.ErrorText;
import com.meldevex.android.api.StatusInfo;
import com.meldevex.android.bus.EventBus;
import com.meldevex.android.model.AnalyticsTracker;
import com.meldevex.android.model.ClassFlags;
import com.meldevex.android.model.UserSession;
import com.meldevex.android.ui.DataState;
import com.meldevex.android.ui.DataStateListener;
import com.meldevex.android.util.ContentLoader;
import com.meldevex.android.util.ResponseCallback;
import com.google.common.base.Strings;

import java.util.HashMap;
import java.util.Map;

public class BaseFragment extends SherlockFragment implements
		DataStateListener, ResponseCallback {

	/**
	 * Created lazily by initSlidingBar; while it is null, data state changes have no visible
	 * effect.
	 */
	private SlidingViewController slidingBar;
	private boolean resumed = false;
	private Map<String, ContentLoader> asyncTasks = new HashMap<String, ContentLoader>();
	private ProgressDialog progressDialog = null;
	protected View contentView = null;
	
	protected Handler messageHandler = new FragmentMessageHandler(this);

	/**
	 * Adjusts current display state after data is actually loaded.
	 */
	@Override
	public void onDataStateChanged(final DataState state) {
		// Cached data slides the bar in, and fresh data hides it with animation; other states
		// change nothing.
		if (DataState.enDataState_Cached == state) {
			if (slidingBar != null) {
				slidingBar.show();
			}
		} else if (DataState.enDataState_Fresh == state) {
			if (slidingBar != null) {
				slidingBar.animateToState(true);
			}
		}
	}

	@Override
	public void onResultReady(final String result, boolean cached, boolean inProgress) {
		return;
	}

	@Override
	public final void onResult(String result, int token, boolean upToDate) {
		return;
	}

	@Override
	public void onError2(String component) {
		return;
	}

	protected final boolean isFragmentResumed() {
		return resumed;
	}

	public final void showProgress(String progressText) {
		// The dialog is built once, on first use, with a themed wrapper of the current activity,
		// and reused afterwards.
		if (progressDialog == null)
			progressDialog = new ProgressDialog(new ContextThemeWrapper(
					getActivity(), ResourceIds3.resourceId126));
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.setCancelable(true);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(progressText);
			try {
				// Any exception from show is swallowed, which leaves the dialog unshown without
				// failing the caller.
				progressDialog.show();
			} catch (Exception e) {
			}
		}
	}

	public final void hideProgress() {
		if (progressDialog != null && progressDialog.isShowing()) {
			try {
				progressDialog.cancel();
			} catch (IllegalArgumentException irex) {
				// After a failed cancel the dialog is dropped, so the next showProgress builds a
				// new one.
				progressDialog = null;
			}
		}
	}

	public final void startTask(String id) {
		// A repeated id is ignored, so each id gets at most one loader until onDestroyView clears
		// the map.
		if (!asyncTasks.containsKey(id)) {
			final ContentLoader l = new ContentLoader(id, 0, true,
					this, getActivity().getContentResolver());
			asyncTasks.put(id, l);
		}
	}

	protected final void stopTasks() {
		if (asyncTasks != null) {
			for (ContentLoader l : asyncTasks.values()) {
				l.refresh();
			}
		}
	}

	public final void initSlidingBar() {
		// Only the first call builds and sets up the controller, so contentView must be assigned
		// before this call.
		if (slidingBar == null) {
			slidingBar = new SlidingViewController(getActivity(), contentView);
			slidingBar.setup();
		}
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		if (asyncTasks != null) {
			for (ContentLoader l : asyncTasks.values()) {
				l.refresh();
			}
		}
	}

	private boolean created;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getInstance().register(this);
		// Records the registration, so onDestroy unregisters only a fragment that onCreate
		// registered, and only once.
		created = true;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		return super.onCreateView(inflater, container, savedInstanceState);
	}

	@Override
	public void onDestroy() {
		if (created) {
			EventBus.getInstance().unregister(this);
			created = false;
		}
		super.onDestroy();
	}

	@Override
	public void onDestroyView() {
		if (asyncTasks != null) {
			for (ContentLoader l : asyncTasks.values()) {
				// Loaders are released and then forgotten, so a later startTask with the same id
				// creates a fresh loader.
				l.release();
			}
		}
		asyncTasks.clear();
		super.onDestroyView();
	}

    @Override
    public void onPause() {
        super.onPause();
        resumed = false;
        if (asyncTasks != null) {
            for (ContentLoader l : asyncTasks.values()) {
                l.close();
            }
        }
    }
    
    @Override
    public void onResume() {
        super.onResume();
        resumed = true;
        
        if (ClassFlags.isEnabled(this)) {
            final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
            if (tracker != null) {
                tracker.trackObject(this);
            }
        }
    }
	
	public final void handleResponse(ApiResult result, boolean goBack) {
		if (result != null) {
			String toastText = null;
			StatusInfo si = result.getStatus();
			ErrorText err = result.getErrorText();
			// A status takes precedence over error text; the error text is used only when there is
			// no status.
			if (si != null) {
				toastText = si.getMessage();
				final int code = si.getCode();
				switch (code) {
				// A 401 status calls UserSession.resetInvalidCredentials and replaces the status
				// message with a request to log in again.
				case 401:
					UserSession.resetInvalidCredentials();
					toastText = "Please login again with your credentials";
					break;
				default:
					break;
				}
			} else if (err != null) {
				toastText = err.getText();
			}
		    // Null or empty text sends nothing; the bundle key "text" is the one the handler
		    // reads.
		    if (messageHandler != null && !Strings.isNullOrEmpty(toastText)) {
		        Message message = messageHandler.obtainMessage();
		        Bundle bundle = new Bundle();
		        bundle.putString("text", toastText);
		        message.setData(bundle);
		        messageHandler.sendMessage(message);
		    }
		}
	    // goBack finishes the host activity even when result is null.
	    if (goBack)
			getActivity().finish();
	}
}
