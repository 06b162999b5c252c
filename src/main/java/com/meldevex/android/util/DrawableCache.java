/*
 * Single process-wide SoftCache of drawables keyed by URL string, shared by ImageLoader and
 * DownloadImageTask through getInstance.
 */
package com.meldevex.android.util;

import android.graphics.drawable.Drawable;

public final class DrawableCache extends SoftCache<String, Drawable>
{
	private static DrawableCache instance = new DrawableCache ();

	private DrawableCache()
	{
		super ();
	}

	public static DrawableCache getInstance ()
	{
		return instance;
	}
}
