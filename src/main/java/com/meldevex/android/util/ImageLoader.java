/*
 * Shows a remote image in an ImageView by trying three sources in turn: the in-memory
 * DrawableCache, a private file named from the URL's hash code, and finally a DownloadImageTask.
 * On a miss, display() records the view in pendingViews and groups it by URL in pendingLoads, so
 * several views waiting on one URL share one download. The task later reads and clears both
 * tables. The first display call also deletes cached image files older than a week.
 */
package com.meldevex.android.util;

import android.app.Activity;
import android.content.Context;
import android.content.res.AssetManager;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.meldevex.android.CarpoolingApplication;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.SoftReference;
import java.util.ArrayList;
import java.util.Hashtable;

public final class ImageLoader
{
	/**
	 * Set by the first display call, so the file sweep runs once per process.
	 */
	private static boolean cleanupDone = false;

	/**
	 * Copies in 1 KB chunks until end of stream and returns the byte count; an IOException escapes
	 * unchecked through rethrowUnchecked, and neither stream is closed here.
	 */
	public static int copyStream (InputStream stream, OutputStream outstream)
	{
		int received = 0;
		byte[] buf = new byte[1024];
		try
		{
			while (true)
			{
				int read = stream.read (buf);
				if (read == -1)
				{
					break;
				}
				outstream.write (buf, 0, read);
				received += read;
			}
		}
		catch (IOException e)
		{
			throw ImageLoader.<RuntimeException>rethrowUnchecked (e);
		}
		return received;
	}

	/**
	 * Maps each waiting view to the URL it should show now; each display call first removes the
	 * view's entry, so a finished download skips views that have moved on.
	 */
	static Hashtable<ImageView, String> pendingViews     = new Hashtable<ImageView, String> ();
	/**
	 * URL to the views waiting on its download; a present key means a download for that URL is
	 * already running.
	 */
	static Hashtable<String,    ArrayList<ImageView>> pendingLoads = new Hashtable<String, ArrayList<ImageView>>();

	public final static void display (final ImageView view, final String urlString)
	{
		// Without a view, as for a prefetch into the cache, the application's context is used.
		Context context = view != null ? view.getContext () : CarpoolingApplication.getInstance ();

		if (!cleanupDone)
		{
			cleanupDone = true;

			try
			{
				String[] list = context.getFilesDir ().list ();
				if (list != null)
				{
					for (String filename : list)
					{
						if (filename.endsWith (".urlimage"))
						{
							File f = new File (context.getFilesDir ().getAbsolutePath () + "/" + filename);
							// 7 * 24 * 3600 * 1000 = 604,800,000 ms, which stays within int range.
							long createTimeout = 7 * 24 * 3600 * 1000; // one week
							if (System.currentTimeMillis () > f.lastModified () + createTimeout)
							{
								f.delete ();
							}
						}
					}
				}
			}
			catch (Exception e)
			{
				e.printStackTrace ();
			}
		}

		if (view != null)
		{
			pendingViews.remove (view);
		}

		// The literal strings "null" and "NULL" are handled like a missing URL and clear the view.
		if (urlString == null || urlString.equals ("") || urlString.equals ("null") || urlString.equals ("NULL"))
		{
			// no image for this layout
			if (view != null)
			{
				view.setImageDrawable (null);
			}
			return;
		}

		// soft references cleared by the garbage collector are dropped from the cache
		DrawableCache cache = DrawableCache.getInstance ();
		SoftReference<Drawable> cachedRef = cache.map.get (urlString);
		Drawable cachedDrawable = null;
		if (cachedRef != null)
		{
			cachedDrawable = cachedRef.get ();
			if (cachedDrawable == null)
			{
				cache.map.remove (urlString);
			}
		}

		if (cachedDrawable != null)
		{
			if (view != null)
			{
				view.setImageDrawable (cachedDrawable);
			}
			return;
		}

		// The name is the URL's String hash code plus ".urlimage", e.g. "-1234.urlimage"; that
		// suffix is what the sweep above matches.
		String cacheName = urlString.hashCode () + ".urlimage";

		File file = context.getFileStreamPath (cacheName);
		boolean doLoad = !file.exists ();
		// A cached file at least 259,200,000 ms (three days) old is downloaded again; newer files
		// are decoded directly.
		if (!doLoad)
		if (259200000L != 0x7fffffff && System.currentTimeMillis () >= file.lastModified () + 259200000L)
		{
			doLoad = true;
		}

		if (doLoad == false)
		{
			// A read or decode failure falls through to a fresh download.
			try
			{
				FileInputStream in = context.openFileInput (cacheName);
				BitmapDrawable drawable = decodeDrawable (context, in);
				in.close ();
				if (view != null)
				{
					view.setImageDrawable (drawable);
				}
				DrawableCache.getInstance ().put (urlString, drawable);
				return;
			}
			catch (Exception e){}
		}

		// The view is blanked so it shows nothing stale while the download runs.
		if (view != null)
		{
			view.setImageDrawable (null);
		}

		if (view != null)
		{
			pendingViews.put (view, urlString);
		}

		// If a download for this URL is already pending, the view joins its list and no second
		// task starts.
		ArrayList<ImageView> list = pendingLoads.get (urlString);
		if (list != null)
		{
			if (view != null)
			{
				list.add (view);
			}
			return;
		}
		list = new ArrayList<ImageView>();
		if (view != null)
		{
			list.add (view);
		}
		pendingLoads.put (urlString, list);
		// The list is passed by reference, so views added later reach the same task.
		new DownloadImageTask (urlString, context, cacheName, DrawableCache.getInstance (), list).execute (new Void[0]);
	}

	static Resources resources     = null;
	static DisplayMetrics metrics  = null;

	/**
	 * Builds a Resources matching the display metrics on the first call and reuses it afterwards;
	 * that first call's context must be an Activity because of the cast.
	 */
	static BitmapDrawable decodeDrawable (final Context context, final InputStream in)
	{
		if (metrics == null)
		{
			metrics = new DisplayMetrics ();
			((Activity) context).getWindowManager ().getDefaultDisplay ().getMetrics (metrics);
			AssetManager am = context.getAssets ();
			resources = new Resources (am, metrics, context.getResources ().getConfiguration ());
		}
		Bitmap bitmap = BitmapFactory.decodeStream (in);
		return new BitmapDrawable (resources, bitmap);
	}

	// rethrows a checked exception without declaring it
	@SuppressWarnings ("unchecked")
	private static <T extends Throwable> RuntimeException rethrowUnchecked (Throwable thrown) throws T
	{
		throw (T) thrown;
	}
}
