package com.meldevex.android.util;

/**
 * Watches the cursor of a loader that got its URI through query(), as UriContentObserver watches
 * one built for its URI: the loader's uri and token are read when the change comes.
 */
final class LoaderContentObserver extends UriContentObserver {

	LoaderContentObserver(ContentLoader loader) {
		// Adds nothing. All change handling is in UriContentObserver.
		super(loader);
	}
}
