/*
 * Column names and the content URI of the HttpCache table served by DataStore.
 */
package com.meldevex.android.provider;

import android.net.Uri;
import android.provider.BaseColumns;

public final class HttpCacheColumns
        implements BaseColumns {

    /**
     * Built from DataStore.AUTHORITY plus /cache, the path DataStore matches as its directory code
     * 3.
     */
    public static final Uri CONTENT_URI = Uri.parse((new StringBuilder("content://")).append(DataStore.AUTHORITY).append("/cache").toString());
    /**
     * Names the same 16 columns as DataStore's projection map, so this array passes its column
     * check.
     */
    public static final String[] PROJECTION = {
        "_id", "CreatedAt", "UpdatedAt", "HttpResponseStatus", "HttpRequestUri", "HttpResponseStatusMessage",
        "HttpResponseResult", "ServiceStatusError", "ServiceStatusMessage", "IsCached", "RequestStartTimestamp",
        "RequestInProgress", "State", "HttpResponseLastModified", "HttpCacheMaxAge", "HttpResponseTimestamp"
    };

 
}
