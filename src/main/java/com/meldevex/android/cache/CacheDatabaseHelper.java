/*
 * Creates and upgrades the SQLite database "mfg.db", which holds one HttpCache table of HTTP
 * responses with their request state and timestamps. SQLiteOpenHelper calls onCreate when the file
 * has no schema yet and onUpgrade when its stored version is below the one passed here.
 */
package com.meldevex.android.cache;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class CacheDatabaseHelper extends SQLiteOpenHelper {
	private static final String tag = CacheDatabaseHelper.class.getCanonicalName();
	
	private Context context = null;
	
	public CacheDatabaseHelper(Context context) {
		// Schema version 2; raising it makes existing installs run onUpgrade on their next open.
		super(context, "mfg.db", null, 2);
		this.context = context;
	}
	
	@Override
	public void onCreate(SQLiteDatabase database) {
		String table = "HttpCache";
		// Integer columns default to 0 except State, which defaults to 1; text columns other than
		// HttpRequestUri default to the empty string.
		String query = "CREATE TABLE " + table + " ("
				+ "_id" + " INTEGER PRIMARY KEY AUTOINCREMENT"
				+ ", " + "CreatedAt" + " INTEGER default 0"
				+ ", " + "UpdatedAt" + " INTEGER default 0"
				+ ", " + "HttpRequestUri" + " TEXT"
				+ ", " + "HttpResponseResult" + " TEXT default ''"
				+ ", " + "HttpResponseStatus" + " INTEGER default 0"
				+ ", " + "HttpResponseStatusMessage" + " TEXT default ''"
				+ ", " + "ServiceStatusError" + " INTEGER default 0"
				+ ", " + "ServiceStatusMessage" + " TEXT default ''"
				+ ", " + "IsCached" + " INTEGER default 0"
				+ ", " + "RequestStartTimestamp" + " INTEGER default 0"
				+ ", " + "RequestInProgress" + " INTEGER default 0"
				+ ", " + "State" + " INTEGER default 1"
				+ ", " + "HttpResponseLastModified" + " INTEGER default 0"
				+ ", " + "HttpCacheMaxAge" + " INTEGER default 0"
				+ ", " + "HttpResponseTimestamp" + " INTEGER default 0"
				+ ");";
		database.execSQL(query);
	}
	
	@Override
	public void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
		String table = "HttpCache";
		// The table is dropped and rebuilt, so every cached row is lost on upgrade rather than
		// migrated.
		String query = "DROP TABLE IF EXISTS " + table;
		database.execSQL(query);
		this.onCreate(database);
	}
}
