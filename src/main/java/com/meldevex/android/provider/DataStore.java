/*
 * Content provider over the single HttpCache table of the cache database, addressed by a directory
 * URI (cache) and an item URI (cache/ followed by a row id). Query, update and delete accept both
 * forms, insert only the directory form, and any other URI, the registered search forms included,
 * throws IllegalArgumentException. Every write stamps timestamps and notifies the URI it was
 * given. A directory query with arguments that finds nothing inserts a placeholder row for the
 * first argument, and a directory update runs such a query first, so updating by request URI
 * creates the row when it is missing.
 */
package com.meldevex.android.provider;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;
import android.text.TextUtils;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.cache.CacheDatabaseHelper;

import java.util.Date;
import java.util.HashMap;

public class DataStore
        extends ContentProvider {

    private static final String TAG;

    /**
     * Taken from the application title; HttpCacheColumns builds its content URI from it, so the
     * provider's manifest authority must equal that title for resolver calls to reach this class.
     */
    public static final String AUTHORITY;
    /**
     * Maps URIs to codes 1 to 4; only codes 3 (cache) and 4 (cache/# with a numeric id) have
     * handlers below.
     */
    private static final UriMatcher URI_MATCHER;
    /**
     * Identity map over the 16 HttpCache columns; with it set, SQLiteQueryBuilder rejects any
     * requested column not listed here.
     */
    private static HashMap<String, String> PROJECTION_MAP;
    /**
     * Created in onCreate; every other method uses it without a null check, so onCreate must have
     * run first.
     */
    private CacheDatabaseHelper dbHelper;

    static {
        TAG = DataStore.class.getCanonicalName();
        // AUTHORITY must be set before the addURI calls below use it.
        AUTHORITY = CarpoolingApplication.getAppTitle();
        URI_MATCHER = new UriMatcher(UriMatcher.NO_MATCH);
        URI_MATCHER.addURI(AUTHORITY, "search", 1);
        URI_MATCHER.addURI(AUTHORITY, "search/#", 2);
        URI_MATCHER.addURI(AUTHORITY, "cache", 3);
        URI_MATCHER.addURI(AUTHORITY, "cache/#", 4);
        PROJECTION_MAP = new HashMap<>();
        PROJECTION_MAP.put("_id", "_id");
        PROJECTION_MAP.put("CreatedAt", "CreatedAt");
        PROJECTION_MAP.put("UpdatedAt", "UpdatedAt");
        PROJECTION_MAP.put("HttpCacheMaxAge", "HttpCacheMaxAge");
        PROJECTION_MAP.put("HttpResponseResult", "HttpResponseResult");
        PROJECTION_MAP.put("ServiceStatusError", "ServiceStatusError");
        PROJECTION_MAP.put("ServiceStatusMessage", "ServiceStatusMessage");
        PROJECTION_MAP.put("IsCached", "IsCached");
        PROJECTION_MAP.put("RequestStartTimestamp", "RequestStartTimestamp");
        PROJECTION_MAP.put("RequestInProgress", "RequestInProgress");
        PROJECTION_MAP.put("HttpResponseStatus", "HttpResponseStatus");
        PROJECTION_MAP.put("HttpResponseStatusMessage", "HttpResponseStatusMessage");
        PROJECTION_MAP.put("HttpRequestUri", "HttpRequestUri");
        PROJECTION_MAP.put("HttpResponseLastModified", "HttpResponseLastModified");
        PROJECTION_MAP.put("State", "State");
        PROJECTION_MAP.put("HttpResponseTimestamp", "HttpResponseTimestamp");
    }

    public DataStore() {
        super();
        dbHelper = null;
    }

    /**
     * Stamps UpdatedAt on every update. The message names the first element of whereArgs, or the
     * URI when whereArgs is null or empty.
     */
    private int updateInternal(Uri uri, ContentValues values, String where,
            String[] whereArgs) {
        String tag;
        String fmt;
        SQLiteDatabase db;
        int count;
        Cursor cursor;
        String id;
        long now;
        fmt = "updating resource %s";
        tag = TAG;
        Object[] args = {
            whereArgs != null && whereArgs.length > 0 ? whereArgs[0] : uri
        };
        String.format(fmt, args);
        RegistrationStatus.markSuccess();
        db = dbHelper.getWritableDatabase();
        switch (URI_MATCHER.match(uri)) {
            case 3: {
                // For the directory URI this query runs first for its side effect: with no
                // matching row and non-empty whereArgs it inserts a placeholder whose
                // HttpRequestUri is whereArgs[0], so the update that follows can hit it. For
                // example, where "HttpRequestUri=?" with args {u} on an empty table first adds a
                // row for u, then updates it and returns 1.
                cursor = query(uri, HttpCacheColumns.PROJECTION, where, whereArgs, "HttpResponseTimestamp DESC");
                if (cursor != null) {
                    try {
                        // Only the side effect is needed, so the cursor is closed at once and a
                        // close failure is ignored.
                        cursor.close();
                    }
                    catch (Exception ex) {
                    }
                }
                now = (new Date()).getTime();
                // Written into the caller's ContentValues, not a copy, so values must not be null
                // and the caller sees the added key.
                values.put("UpdatedAt", Long.valueOf(now));
                count = db.update("HttpCache", values, where, whereArgs);
                break;
            }
            case 4: {
                // Segment 1 is the id in cache/#, for example "7" from cache/7; the caller's where
                // is joined as _id=7 AND (where), with whereArgs still bound to its placeholders.
                id = uri.getPathSegments().get(1);
                now = (new Date()).getTime();
                values.put("UpdatedAt", Long.valueOf(now));
                count = db.update("HttpCache", values,
                        "_id=" + id + (!TextUtils.isEmpty(where) ? " AND (" + where + ")" : ""), whereArgs);
                break;
            }
            default: {
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        }

        // Notifies the given URI even when no row changed.
        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public int delete(Uri uri, String where, String[] whereArgs) {
        String tag;
        String message;
        SQLiteDatabase db;
        int count;
        String id;
        tag = TAG;
        message = "delete " + uri.toString();
        RegistrationStatus.markSuccess();
        db = dbHelper.getWritableDatabase();
        switch (URI_MATCHER.match(uri)) {
            case 3: {
                // A null where deletes every row of the table.
                count = db.delete("HttpCache", where, whereArgs);
                break;
            }
            case 4: {
                id = uri.getPathSegments().get(1);
                count = db.delete("HttpCache", "_id=" + id + (!TextUtils.isEmpty(where) ? " AND (" + where + ')' : ""), whereArgs);
                break;
            }
            default: {
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        }

        getContext().getContentResolver().notifyChange(uri, null);
        return count;
    }

    @Override
    public String getType(Uri uri) {
        String tag;
        String type;
        String message;
        tag = TAG;
        message = "getType " + uri.toString();
        RegistrationStatus.markSuccess();
        // Directory and item MIME types for the cache URIs; the search URIs get no type and throw.
        switch (URI_MATCHER.match(uri)) {
            case 3: {
                type = "vnd.android.cursor.dir/vnd.carpooling.cache";
                break;
            }
            case 4: {
                type = "vnd.android.cursor.item/vnd.carpooling.cache";
                break;
            }
            default: {
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        }

        return type;
    }

    @Override
    public Uri insert(Uri uri, ContentValues initialValues) {
        String tag;
        String message;
        ContentValues values;
        SQLiteDatabase db;
        long rowId;
        Uri insertUri;
        tag = TAG;
        message = "insert " + uri.toString();
        RegistrationStatus.markSuccess();
        switch (URI_MATCHER.match(uri)) {
            case 3: {
                // Copies the caller's values, unlike update, so the caller's object is left as it
                // was; a null argument gives an empty row apart from the stamps.
                values = initialValues != null ? new ContentValues(initialValues) : new ContentValues();
                db = dbHelper.getWritableDatabase();
                // Both stamps overwrite any CreatedAt or UpdatedAt the caller passed; they come
                // from two separate clock reads, so they can differ by a millisecond.
                values.put("CreatedAt", Long.valueOf((new Date()).getTime()));
                values.put("UpdatedAt", Long.valueOf((new Date()).getTime()));
                rowId = db.insert("HttpCache", null, values);
                // SQLiteDatabase.insert returns -1 on failure, in which case null is returned and
                // nothing is notified.
                if (rowId > 0L) {
                    // The new row's URI is cache/ followed by the row id, which the item code 4
                    // matches.
                    insertUri = ContentUris.withAppendedId(HttpCacheColumns.CONTENT_URI, rowId);
                    getContext().getContentResolver().notifyChange(insertUri, null);
                    return insertUri;
                }
                insertUri = null;
                break;
            }
            default: {
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        }

        return insertUri;
    }

    @Override
    public boolean onCreate() {
        String tag;
        tag = TAG;
        RegistrationStatus.markSuccess();
        dbHelper = new CacheDatabaseHelper(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        String tag;
        String message;
        SQLiteQueryBuilder qb;
        SQLiteDatabase db;
        int match;
        Cursor cursor;
        ContentValues cv;
        tag = TAG;
        message = "query " + uri.toString();
        RegistrationStatus.markSuccess();
        qb = new SQLiteQueryBuilder();
        match = URI_MATCHER.match(uri);
        switch (match) {
            case 3: {
                qb.setTables("HttpCache");
                qb.setProjectionMap(PROJECTION_MAP);
                break;
            }
            case 4: {
                qb.setTables("HttpCache");
                qb.setProjectionMap(PROJECTION_MAP);
                // Restricts the item URI to its id in addition to any caller selection.
                qb.appendWhere("_id=" + uri.getPathSegments().get(1));
                break;
            }
            default: {
                throw new IllegalArgumentException("Unknown URI " + uri);
            }
        }

        db = dbHelper.getReadableDatabase();
        cursor = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        // An empty cache lookup creates a placeholder row for the requested URI.
        if (URI_MATCHER.match(uri) == 3 && cursor.getCount() == 0 && selectionArgs != null && selectionArgs.length > 0) {
            // The placeholder holds only the request URI from selectionArgs[0] plus the stamps
            // insert adds, whatever the selection tests; the requery below returns it only if the
            // selection matches that row.
            cv = new ContentValues();
            cv.put("HttpRequestUri", selectionArgs[0]);
            // The notification URI stays the cache URI, which the service's updates notify.
            insert(uri, cv);
            cursor = qb.query(db, projection, selection, selectionArgs, null, null, sortOrder);
        }

        // Ties the cursor to the requested URI, so the notifyChange calls in the write methods
        // reach its observers.
        cursor.setNotificationUri(getContext().getContentResolver(), uri);
        return cursor;
    }

    @Override
    public int update(Uri uri, ContentValues values, String where, String[] whereArgs) {
        return updateInternal(uri, values, where, whereArgs);
    }

 
}
