/*
 * Base fragment activity that drives a sliding bar view from data state changes, offers a progress
 * dialog and toast reporting of API results, and ties event bus registration and content loaders
 * to its lifecycle. The bar's state lives in slidingState, which is read here to pick an animation
 * and written by the animation classes on their last frame. Loaders in asyncTasks are refreshed
 * after creation, closed on pause and released on destroy. While slidingBar is null, no bar
 * animation runs.
 */
package com.meldevex.android.ui.base;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.ContextThemeWrapper;
import android.view.View;
import android.view.animation.TranslateAnimation;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.actionbarsherlock.view.MenuItem;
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

public class CPFragmentActivity extends SherlockFragmentActivity implements
		DataStateListener, ResponseCallback {
	
	/**
	 * Bar states; the animation classes write STATE_HIDDEN and STATE_SHOWN into slidingState when
	 * they finish.
	 */
	static int STATE_HIDDEN = 0;
	private static int STATE_PEEK = 1;
	static int STATE_SHOWN = 2;
	
	/**
	 * True between onResume and onPause, and read through isActivityResumed.
	 */
	private boolean resumed = false;
	
	protected boolean loaded = false;
	/**
	 * Keyed by id; the lifecycle methods below refresh, close and release every entry.
	 */
	private Map<String, ContentLoader> asyncTasks = new HashMap<String, ContentLoader>();
	/**
	 * Window-modal dialog to display progress messages. 
	 */
	protected ProgressDialog progressDialog = null;
	/**
	 * sliding bar (for tip or message) 
	 */
	protected View slidingBar = null;
	/**
	 * state of sliding bar
	 */
	protected int slidingState = STATE_HIDDEN;
	protected Handler messageHandler = new ActivityMessageHandler(this);

	@Override
	public final void onResultReady(final String result, final boolean cached, final boolean inProgress) {
	}

	@Override
	public final void onResult(final String result, final int token, final boolean upToDate) {
	}

	/**
	 * Adjusts current display state after data is actually loaded.
	 */
	@Override
	public final void onDataStateChanged(final DataState state) { 
		if (DataState.enDataState_Cached == state) {
			// Only a bar that is not already shown is revealed: it becomes visible and slides from
			// -50dp to its place in 500 ms, for example from -75 px at density 1.5, and keeps its
			// final position afterwards.
			if (slidingBar != null && slidingState != STATE_SHOWN) {
				// Convert padding and offset parameters.
				int px = (int) (50 * getResources().getDisplayMetrics().density);

				// Reposition and animate sliding bar.
				slidingBar.setVisibility(View.VISIBLE);
				TranslateAnimation bounce = new ActivitySlideOutAnimation(this, -px, px);
				bounce.setAnimationListener(new EmptyAnimationListener(this));
				bounce.setDuration(500);
				bounce.setFillAfter(true);
				slidingBar.startAnimation(bounce);
			}
		} else if (DataState.enDataState_Fresh == state) {
			// A hidden bar is left alone. A shown bar slides away in 500 ms, and a peeking bar's
			// bottom margin goes from -44dp to -50dp in 100 ms.
			if (slidingBar != null && slidingState != STATE_HIDDEN) {
				if (slidingState == STATE_SHOWN) {
					// Convert padding and offset parameters.
					int px = (int) (50 * getResources().getDisplayMetrics().density);

					// Reposition and animate sliding bar.
					TranslateAnimation bounce = new ActivitySlideInAnimation(this, -px, px);
					bounce.setDuration(500);
					bounce.setFillAfter(true);
					slidingBar.startAnimation(bounce);
				}
				if (slidingState == STATE_PEEK) {
					float density = getResources().getDisplayMetrics().density;
					// At density 2 this gives 88 px, while the expand animation ends at 100 px.
					int pivotPixels = (int) (44 * density);

					// Collapse the bar from its peek position.
					TranslateAnimation bounce = new ActivityExpandAnimation(this, -pivotPixels, pivotPixels, density);
		            bounce.setDuration(100);
		            bounce.setFillAfter(true);
		            slidingBar.startAnimation(bounce);
				}
			}
		}
	}

	@Override
	public final void onError2(final String component) {
	}
	
	protected final boolean isActivityResumed() {
		return resumed;
	}

	/**
	 * Builds the dialog once with a themed context, then shows it only if it is not already
	 * showing; exceptions from show are ignored.
	 */
	public final void showProgress(String progressText) {
	    if (progressDialog == null)
	        progressDialog = new ProgressDialog(new ContextThemeWrapper(this, ResourceIds3.resourceId126));
	    if (progressDialog != null && !progressDialog.isShowing()) {
	        progressDialog.setCancelable(true);
	        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
	        progressDialog.setMessage(progressText);
	        try {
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
	            progressDialog = null;
	        }
	    }
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getInstance().register(this);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Unregistration follows super.onDestroy; every loader is then released and the map
		// cleared.
		EventBus.getInstance().unregister(this);
		if (asyncTasks != null) {
			for (ContentLoader l : asyncTasks.values()) {
				l.release();
			}
		}
		asyncTasks.clear();
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The action bar's home item closes the activity; every other item goes to the superclass.
		case android.R.id.home:
			finish();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}

	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
		if (asyncTasks != null) {
			for (ContentLoader l : asyncTasks.values()) {
				l.close();
			}
		}
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		// Loaders get their first refresh here, after onCreate has finished.
		super.onPostCreate(savedInstanceState);
		if (asyncTasks != null) {
			for (ContentLoader l : asyncTasks.values()) {
				l.refresh();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Set only after super.onResume, so isActivityResumed is false while the superclass resume is
		// running.
		resumed = true;
		
		if (ClassFlags.isEnabled(this)) {
			final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
			if (tracker != null) {
				tracker.trackObject(this);
			}
		}
	}

	@Override
	protected void onStart() {
		super.onStart();
	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	public final void handleResponse(ApiResult result, boolean goBack) {
		if (result != null) {
			String toastText = null;
			StatusInfo si = result.getStatus();
			ErrorText err = result.getErrorText();
			// A status message wins over error text. A 401 status calls
			// UserSession.resetInvalidCredentials and swaps in a request to log in again.
			if (si != null) {
				toastText = si.getMessage();
				final int code = si.getCode();
				switch (code) {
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
		    // Nothing is posted for null or empty text; the handler reads the same "text" key.
		    if (messageHandler != null && !Strings.isNullOrEmpty(toastText)) {
		        Message message = messageHandler.obtainMessage();
		        Bundle bundle = new Bundle();
		        bundle.putString("text", toastText);
		        message.setData(bundle);
		        messageHandler.sendMessage(message);
		    }
		}
	    // goBack finishes the activity even when result is null.
	    if (goBack)
	    	finish();
	}
}
