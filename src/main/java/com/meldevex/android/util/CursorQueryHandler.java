package com.meldevex.android.util;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.database.Cursor;

import java.lang.ref.WeakReference;

/**
 * A simple AsyncQueryHandler for which the listener may be cleared.
 */
public final class CursorQueryHandler extends AsyncQueryHandler
{
	/**
	 * Weak, so this handler never keeps the listener alive; once it is collected, results are
	 * discarded.
	 */
	private WeakReference<QueryListener> listenerRef;

	/**
	 * Public constructor
	 * @param resolver Content resolver to use for the query
	 * @param listener Query listener called when data is available
	 */
	public CursorQueryHandler (ContentResolver resolver, QueryListener listener)
	{
		super (resolver);
		listenerRef = new WeakReference<QueryListener> (listener);
	}

	public final void clearListener ()
	{
		listenerRef = null;
	}

	@Override
	protected final void onQueryComplete (int token, Object cookie, Cursor cursor)
	{
		// listenerRef is null after clearListener.
		QueryListener listener = null == listenerRef ? null : listenerRef.get ();
		if (listener != null)
		{
			listener.onQueryResult (token, cookie, cursor);
		}
		else
		{
			// With no listener nobody else receives the cursor, so it is closed here; with one,
			// the listener must close it.
			if (cursor != null)
			{
				cursor.close ();
			}
		}
	}

}
