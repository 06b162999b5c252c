package com.meldevex.android.util;

import android.database.ContentObserver;

/**
 * Watches the cursor of a loader built for one URI and queries the cache again when it changes,
 * without forcing a web request.
 */
final class UriContentObserver extends ContentObserver {

	final ContentLoader loader;

	UriContentObserver(ContentLoader loader) {
		super(null);
		this.loader = loader;
	}

	@Override
	public final void onChange(boolean selfChange) {
		loader.query(loader.uri, loader.token, false);
	}
}
