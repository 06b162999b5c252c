/*
 * Base activity that owns per-URL content loaders, a shared progress dialog and an animated footer
 * panel for its subclasses. Subclasses call registerLoader, typically from onCreate. onPostCreate
 * then refreshes every registered loader, onPause closes them while keeping them in the map, and
 * onDestroy releases and forgets them. Loader callbacks send errors to showProgress and completion
 * to dismissProgress. Data-state changes drive the footer: a cached state slides it in, and a
 * fresh state runs the collapse or expand animation. The activity is registered with the EventBus
 * singleton from onCreate until onDestroy.
 */
package com.meldevex.android.ui;

import android.app.ProgressDialog;
import android.content.ContentResolver;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

import com.meldevex.android.bus.EventBus;
import com.meldevex.android.model.AnalyticsTracker;
import com.meldevex.android.model.ClassFlags;
import com.meldevex.android.ui.base.LoadCallback;
import com.meldevex.android.util.ContentLoader;
import com.meldevex.android.util.ResponseCallback;

import de.lorlenia.ctactionbar.ui.CTActionBarActivity;

import java.util.HashMap;
import java.util.Map;

public class BaseActivity extends CTActionBarActivity implements DataStateListener, LoadCallback, ResponseCallback {

	/**
	 * Set to true in onResume and back to false in onPause.
	 */
	private boolean resumed = false;
	protected boolean isLoading = false;
	
	/**
	 * Keyed by URL, so registerLoader creates at most one loader per address; emptied by
	 * stopLoaders and by onDestroy.
	 */
	private Map<String, ContentLoader> loaders = new HashMap<String, ContentLoader>();
	protected ProgressDialog progressDialog = null;
	/**
	 * Footer states held in footerState: 0 is hidden (animateFooter then does nothing), 1 is
	 * collapsed and 2 is expanded.
	 */
	static int STATE_HIDDEN = 0;
	static int STATE_COLLAPSED = 1;
	static int STATE_EXPANDED = 2;
	
	protected View footerView = null;
	protected int footerState = STATE_HIDDEN;
	protected Handler handler = new ToastHandler(this);
	
	public final void dismissProgress() {
		// Cancels only a dialog that is currently showing; when there is none, nothing happens.
		if (progressDialog != null && progressDialog.isShowing()) {
			try {
				progressDialog.cancel();
			} catch (IllegalArgumentException e) {
				// If cancel throws IllegalArgumentException, the reference is dropped so the next
				// showProgress builds a new dialog instead of reusing this one.
				progressDialog = null;
			}
		}
	}

	protected final void startLoaders() {
		if (loaders != null) {
			for (ContentLoader l : loaders.values()) {
				// refresh starts each registered loader's work; a loader registered after this
				// call waits until startLoaders is called again.
				l.refresh();
			}
		}
	}

	protected final void stopLoaders() {
		if (loaders != null) {
			for (ContentLoader l : loaders.values()) {
				l.release();
			}
			// Clearing the map is what lets registerLoader create a new loader for a URL that was
			// registered before.
			loaders.clear();
		}
	}

	@Override
	public void onDataStateChanged(DataState state) {
		// States other than cached and fresh leave the footer unchanged.
		if (DataState.enDataState_Cached == state) {
			showFooter();
		} else if (DataState.enDataState_Fresh == state) {
			animateFooter(true);
		}
	}	
	
	@Override
	public void onResultReady(String result, boolean cached, boolean inProgress) {
		
	}
	
	public final void registerLoader(String url, int interval, boolean isGet) {
		// one loader per url
		if (!loaders.containsKey(url)) {
			// A repeated URL is ignored, so the interval and isGet from the first registration
			// stay in effect.
			ContentResolver cr = getContentResolver();
			ContentLoader createdLoader = new ContentLoader(url, interval, isGet, this, cr);
			loaders.put(url, createdLoader);
		}
	}
	
	@Override
	public final void onError(String error) {
		// The error text appears in the progress spinner; if a dialog is already showing, its
		// message is not replaced.
		showProgress(error);
	}
	
	@Override
	public final void onComplete() {
		dismissProgress();
	}

	@Override
	public void onResult(String result, int token, boolean upToDate) {
		
	}

	public final void animateFooter(boolean animated) {
		// At most one of the two branches below runs, chosen by footerState.
		if (footerView != null && footerState != STATE_HIDDEN) {
			if (footerState == STATE_EXPANDED) {
				// The expanded case slides by 50dp in pixels, so density 2.0 gives 100px; with
				// animated false the duration is 0ms and the footer jumps.
				float density = getResources().getDisplayMetrics().density;
				int dip = 50;
				int px = (int) (dip * density);
				TranslateAnimation slideDown = new PanelCloseAnimation(this, -px, px);
				slideDown.setDuration(animated ? 500 : 0);
				// Fill-after keeps the view at the animation's end position instead of snapping
				// back.
				slideDown.setFillAfter(true);
				footerView.startAnimation(slideDown);
			}
			if (footerState == STATE_COLLAPSED) {
				float density = getResources().getDisplayMetrics().density;
				// The offset is 44dp, so density 1.5 gives 66px; this direction always takes
				// 100ms, whatever the argument.
				int dip = 20 + 12 + 12;
				int px = (int) (dip * density);
				TranslateAnimation slideUp = new PanelExpandAnimation(this, -px, px, density);
				slideUp.setDuration(100);
				slideUp.setFillAfter(true);
				footerView.startAnimation(slideUp);
			}
		}
	}
	
	protected final void hideFooter() {
		if (footerView != null) {
			float density = getResources().getDisplayMetrics().density;
			int dip = 50;
			int px = (int) (dip * density);
			
			// Runs the footer animation with no duration before the margin is changed.
			animateFooter(false);
			LinearLayout.LayoutParams lp;
			lp = (LinearLayout.LayoutParams) footerView.getLayoutParams();
			// A bottom margin of minus 50dp pushes the footer below its parent's edge; the cast
			// requires the footer to sit in a LinearLayout.
			lp.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, -px);
			// The new margin takes effect only after the parent lays out again.
			footerView.getParent().requestLayout();
			
			// Once hidden, a tap on the footer goes to PanelToggleListener.
			footerView.setOnClickListener(new PanelToggleListener(this));
		}
			
	}
	
	public final void showFooter() {
		// An already-expanded footer is left alone, so the slide-in does not replay.
		if (footerView != null && footerState != STATE_EXPANDED) {
			float density = getResources().getDisplayMetrics().density;
			int dip = 50;
			int px = (int) (dip * density);

			// The footer is made visible before the 500ms slide-up, so the animation can be seen.
			footerView.setVisibility(View.VISIBLE);
			TranslateAnimation slideUp = new PanelHideAnimation(this, -px, px);
			slideUp.setAnimationListener(new NoOpAnimationListener(this));
			slideUp.setDuration(500);
			slideUp.setFillAfter(true);
			footerView.startAnimation(slideUp);
		}
	}

	public final void showProgress(String message) {
		// The dialog is created lazily and then reused; a dialog that is already showing keeps its
		// old message.
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		if (progressDialog != null && !progressDialog.isShowing()) {
			progressDialog.setCancelable(true);
			progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
			progressDialog.setMessage(message);
			try {
				// Exceptions from show are swallowed, and the dialog then stays unshown.
				progressDialog.show();
			} catch (Exception e) {
			}
		}
	}	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EventBus.getInstance().register(this);
	}
	
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		
		// Runs after the subclass's onCreate, so loaders registered there are refreshed here.
		startLoaders();
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		resumed = false;
		if (loaders != null) {
			for (ContentLoader l : loaders.values()) {
				// close rather than release, so the loaders stay in the map.
				l.close();
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		resumed = true;
		// Tracking runs only when ClassFlags reports this activity as enabled and a tracker
		// instance exists.
		if (ClassFlags.isEnabled(this)) {
			AnalyticsTracker tracker = AnalyticsTracker
					.getInstance();
			if (tracker != null) {
				tracker.trackObject(this);
			}
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		EventBus.getInstance().unregister(this);
		if (loaders != null) {
			for (ContentLoader l : loaders.values()) {
				l.release();
			}
		}
		loaders.clear();
	}
	
	@Override
	public final void onError2(String msg) {
	}	
	
}
