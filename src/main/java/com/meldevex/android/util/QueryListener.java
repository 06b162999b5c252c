package com.meldevex.android.util;

import android.database.Cursor;

/**
 * Listener interface for when the query from a CursorQueryHandler completes.
 */
public interface QueryListener
{
	/**
	 * Callback that is invoked when data is available
	 * @param token Handle to use
	 * @param cookie Data object to use
	 * @param cursor Cursor containing the query result
	 */
	void onQueryResult (int token, Object cookie, Cursor cursor);
}
