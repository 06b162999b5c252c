/*
 * Keeps the newest cached HTTP response row for one request URI and decides, each time a provider
 * query completes, whether to ask the REST service for a fresh copy or to hand the cached content
 * to a ResponseCallback. query() starts an asynchronous provider query through CursorQueryHandler
 * and passes the URI as the cookie. refresh() does the same with the stored uri, token and
 * autoRefresh. The handler then calls back into onQueryResult. The loader holds the resulting
 * cursor with a content observer registered on it, together with triggerCount and lastRefreshTime,
 * which limit repeated requests and deliveries. close() drops only the cursor, while release()
 * also detaches the handler and ends use of the loader.
 */
package com.meldevex.android.util;

import android.content.ContentResolver;
import android.database.ContentObserver;
import android.database.Cursor;
import android.text.TextUtils;

import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.provider.CacheState;
import com.meldevex.android.provider.HttpCacheColumns;
import com.meldevex.android.rest.RESTServiceConnection;

import org.apache.http.HttpStatus;

import java.util.Date;

/**
 * Loads the cached response for a URI through the content provider and
 * triggers a web request when the cached response is stale.
 */

public class ContentLoader implements QueryListener {
	public static final String TAG = ContentLoader.class.getCanonicalName();
	private ContentResolver resolver = null;
	private ContentObserver observer;
	private ResponseCallback callback;
	CursorQueryHandler handler;
	private final int initialState = 0;
	/**
	 * Counts web requests started from onQueryResult; it is only ever incremented, so a loader
	 * triggers at most one such request however many results arrive.
	 */
	private int triggerCount = 0;
	/**
	 * updatedAt of the last delivered row; a row reaches the callback only when its updatedAt is
	 * greater, so an unchanged row is not delivered twice. query() with refresh sets it to the
	 * current time in milliseconds.
	 */
	private long lastRefreshTime = 0;
	private Cursor cursor = null;
	int token = -1;
	/**
	 * Request URI whose cache row is queried; it is also the cookie that onQueryResult matches
	 * incoming results against.
	 */
	String uri = null;
	private boolean autoRefresh = true;


	public ContentLoader(String uri, int token, boolean autoRefresh, ResponseCallback callback, ContentResolver resolver) {
		super();
		this.uri = uri;
		this.token = token;
		this.autoRefresh = autoRefresh;
		this.handler = new CursorQueryHandler (resolver, this);
		this.callback = callback;
		this.resolver = resolver;
		this.observer = new UriContentObserver(this);
	}


	/**
	 * public constructor that just need a ContentResolver and one ResponseCallback
	 * @param callback: the callback method for query results
	 * @param resolver: The content resolver use to open the database
	 */
	public ContentLoader(ResponseCallback callback, ContentResolver resolver) {
		super();
		this.handler = new CursorQueryHandler (resolver, this);
		this.callback = callback;
		this.resolver = resolver;
		this.observer = new LoaderContentObserver(this);
	}

	/**
	 * Detaches and closes the cursor but keeps the handler, so the loader can still query again
	 * afterwards.
	 */
	public final void close() {
		if (this.cursor != null) {
			this.cursor.unregisterContentObserver(this.observer);
			try { this.cursor.close(); } catch (Exception e) {}
			this.cursor = null;
		}
	}

	@Override
	public final void onQueryResult(int token, Object cookie, Cursor cursor) {
		// The cookie is the URI given to startQuery, so a result for any URI other than the
		// current one (case ignored) is dropped.
		if (!this.uri.equalsIgnoreCase((String) cookie)) {
			return;
		}
		// The previous cursor is detached and closed before the new one is adopted, so only one
		// cursor holds the observer at a time.
		if (this.cursor != null) {
			try { this.cursor.unregisterContentObserver(this.observer); }
			catch (Exception e) {}
			finally {
				this.cursor.close();
				this.cursor = null;
			}
		}
		if (null != cursor) {
			this.cursor = cursor;
			this.cursor.registerContentObserver(this.observer);
			// Only the first row is read; query() sorts by HttpResponseTimestamp descending, so
			// this is the newest response. An empty cursor is still kept and observed but triggers
			// nothing.
			if (cursor.getCount() > 0) {
				cursor.moveToFirst();
				int statusCode = cursor.getInt(cursor.getColumnIndex("HttpResponseStatus"));
				String uri = cursor.getString(cursor.getColumnIndex("HttpRequestUri"));
				String statusMessage = cursor.getString(cursor.getColumnIndex("HttpResponseStatusMessage"));
				String content = cursor.getString(cursor.getColumnIndex("HttpResponseResult"));
				int errorCode = cursor.getInt(cursor.getColumnIndex("ServiceStatusError"));
				String serviceMessage = cursor.getString(cursor.getColumnIndex("ServiceStatusMessage"));
				boolean isCached = cursor.getInt (cursor.getColumnIndex ("IsCached")) != 0;
				long requestStart = cursor.getLong(cursor.getColumnIndex("RequestStartTimestamp"));
				boolean requestInProgress = cursor.getInt(cursor.getColumnIndex("RequestInProgress")) != 0;
				int state = cursor.getInt(cursor.getColumnIndex("State"));
				long timestamp = cursor.getLong(cursor.getColumnIndex("HttpResponseTimestamp"));
				int maxAge = cursor.getInt(cursor.getColumnIndex("HttpCacheMaxAge"));
				long updatedAt = cursor.getLong(cursor.getColumnIndex("UpdatedAt"));
				long now = DateHelper.toSeconds(new Date().getTime());
				long age = now - timestamp;
				boolean requestStartedRecently = false;
				// A request marked in progress that started 60 or more seconds ago counts as
				// aborted; started 90 s ago gives requestAborted true, started 30 s ago gives
				// false, and that running request then suppresses a new one.
				long pastRequestStartSeconds = now - requestStart;
				boolean requestAborted = 60 <= pastRequestStartSeconds && requestInProgress;
				boolean cacheExpired = false;
				// With a positive max age the row expires once its age reaches it, e.g. maxAge 300
				// with age 400 expires while age 200 does not; with no max age only a non-200
				// status such as 404 marks it expired.
				if (maxAge > 0) {
					cacheExpired = maxAge <= age;
				} else {
					if (HttpStatus.SC_OK != statusCode) {
						cacheExpired = true;
					}
				}
				if (requestAborted) {
					requestStartedRecently = false;
				} else {
					requestStartedRecently = true;
				}
				// a request that is still running and not timed out suppresses a new one
				if (requestInProgress && requestStartedRecently) {
					cacheExpired = false;
				}

				// The branches are exclusive: a result that triggers a web request skips the
				// callback, and the request is made only while triggerCount is still 0.
				if (cacheExpired && (0 >= triggerCount)) {
					String.format("onQueryComplete() trigger web request for URI %s", this.uri);
					RegistrationStatus.markSuccess();
					RESTServiceConnection.getInstance().enqueueRequest(this.uri);
					triggerCount++;
				}
				else if (null != callback && (lastRefreshTime < updatedAt)) {
					lastRefreshTime = updatedAt;
					String.format("onQueryComplete() invoking callback for URI %s, updatedAt %d (%s). In progress = %s", this.uri, updatedAt, new Date(updatedAt).toString(), String.valueOf(requestInProgress));
					RegistrationStatus.markSuccess();
					// Every delivery calls onResult and then onResultReady; the third
					// argument is true when state equals enUpToDate.
					callback.onResult(content, token, CacheState.enUpToDate.getValue() == state);
					callback.onResultReady(content, isCached, requestInProgress);
				}
				else {
					String.format("onQueryComplete() omitting callback for URI %s, updatedAt %d (%s). In progress = %s", this.uri, updatedAt, new Date(updatedAt).toString(), String.valueOf(requestInProgress));
					RegistrationStatus.markSuccess();
				}
			}
		}
	}

	/**
	 * Does nothing until a uri has been set, either by the first constructor or by query().
	 */
	public final void refresh() {
		if (!TextUtils.isEmpty(this.uri)) {
			query(this.uri, this.token, this.autoRefresh);
		}
	}


	/**
	 * With refresh true the web request is enqueued at once, before the cached row is read, and
	 * lastRefreshTime moves to now so rows not updated after it are not delivered; an empty uri
	 * leaves all state unchanged.
	 */
	public final void query(String uri, int token, boolean refresh) {
		if (!TextUtils.isEmpty(uri)) {
			String.format("query %s", uri);
			RegistrationStatus.markSuccess();
			this.uri = uri;
			if (refresh) {
				this.lastRefreshTime = new Date().getTime();
				RESTServiceConnection.getInstance ().enqueueRequest(this.uri);
			}
			this.token = token;
			this.handler.startQuery(this.token, this.uri, HttpCacheColumns.CONTENT_URI, HttpCacheColumns.PROJECTION, "HttpRequestUri=?", new String[] {uri}, "HttpResponseTimestamp DESC");
		}
	}


	/**
	 * Unlike close(), also clears the handler's listener and nulls handler, so query() and
	 * refresh() must not be called afterwards; a query result arriving later is closed by the
	 * handler instead of delivered.
	 */
	public final void release() {
		if (this.cursor != null) {
			this.cursor.unregisterContentObserver(this.observer);
			try { this.cursor.close(); } catch (Exception e) {}
			this.cursor = null;
		}
		if (this.handler != null) {
			this.handler.clearListener();
			this.handler = null;
		}
	}
}
