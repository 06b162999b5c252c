package com.meldevex.android.util;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the cursor of a loader built for one URI and queries the cache again when it changes,
 * without forcing a web request. The change is handled on the thread that built the loader, where
 * its query results arrive too.
 */
class UriContentObserver extends ContentObserver {

	final ContentLoader loader;

	UriContentObserver(ContentLoader loader) {
		// The Handler binds to the calling thread's Looper, so the observer must be built on a
		// thread that has one.
		super(new Handler());
		this.loader = loader;
	}

	@Override
	public final void onChange(boolean selfChange) {
		// A change posted before the loader was released finds its query handler gone.
		if (loader.handler != null) {
			// The uri and token are read now, so a loader that moved to another URI re-queries
			// that one.
			loader.query(loader.uri, loader.token, false);
		}
	}
}
