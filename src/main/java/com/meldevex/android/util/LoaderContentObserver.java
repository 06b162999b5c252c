package com.meldevex.android.util;

import android.database.ContentObserver;

/**
 * Watches the cursor of a loader that got its URI through query() and queries the cache again for
 * that URI when it changes, without forcing a web request.
 */
final class LoaderContentObserver extends ContentObserver {

	final ContentLoader loader;

	LoaderContentObserver(ContentLoader loader) {
		super(null);
		this.loader = loader;
	}

	@Override
	public final void onChange(boolean selfChange) {
		loader.query(loader.uri, loader.token, false);
	}
}
