// Stand-in for a part of the bundled payment SDK (com.d.a.core) that com.d.a.core.SdkCore calls:
// its usage tracker, which tracks nothing here.
package com.d.a.core;

import android.content.Context;

public class Tracker {

	private boolean enabled;

	public Tracker(Context context) {
	}

	public void start() {
	}

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
}
