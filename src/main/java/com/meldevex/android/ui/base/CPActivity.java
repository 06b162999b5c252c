/*
 * Base activity that reports itself to the shared AnalyticsTracker on each resume, but only when
 * ClassFlags.isEnabled accepts it and a tracker instance exists.
 */
package com.meldevex.android.ui.base;

import com.actionbarsherlock.app.SherlockActivity;
import com.meldevex.android.model.AnalyticsTracker;
import com.meldevex.android.model.ClassFlags;

public class CPActivity extends SherlockActivity {

	@Override
	protected void onResume() {
		super.onResume();
		
		if (ClassFlags.isEnabled(this)) {
			final AnalyticsTracker tracker = AnalyticsTracker.getInstance();
			if (tracker != null) {
				tracker.trackObject(this);
			}
		}
	}
}
