package com.meldevex.android.model;

/**
 * The screen names analytics tracks: the paths ActivityUrlMap gives the screen classes. A screen
 * without a path has no name (null).
 */
public final class ScreenNames {

	private ScreenNames() {
	}

	/**
	 * Looks the name up by the object's class. Gives null for a screen without a path.
	 */
	public static String forObject(final Object screen) {
		return ClassFlags.lookupByObject(screen);
	}

	/**
	 * The path of the screen class with this name.
	 */
	public static String forPath(final String className) {
		return ClassFlags.lookupByName(className);
	}
}
