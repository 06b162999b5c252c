package com.meldevex.android.util;

import android.database.ContentObserver;
import android.os.Handler;

/**
 * Watches the cursor of a loader that got its URI through query() and queries the cache again for
 * that URI when it changes, without forcing a web request. The change is handled on the thread
 * that built the loader, where its query results arrive too.
 */
final class LoaderContentObserver extends ContentObserver {

	final ContentLoader loader;

	LoaderContentObserver(ContentLoader loader) {
		super(new Handler());
		this.loader = loader;
	}

	@Override
	public final void onChange(boolean selfChange) {
		// A change posted before the loader was released finds its query handler gone.
		if (loader.handler != null) {
			loader.query(loader.uri, loader.token, false);
		}
	}
}
