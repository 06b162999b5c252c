/*
 * Runs startup work off the main thread. It deletes expired rows from the HTTP cache provider,
 * downloads the dynamic configuration and stores it. Back on the main thread, it refreshes each
 * help link and then routes the user. StartupActivity executes it from onCreate, and onPostExecute
 * calls back into that activity. The parsed HelpConfig, or null for an empty body, is what passes
 * between the two phases.
 */
package com.meldevex.android.ui.spaces.startup;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.os.AsyncTask;
import android.os.Handler;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.api2.ConfigRequest;
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.model.HelpConfig;
import com.meldevex.android.model.UserProfile;
import com.meldevex.android.provider.HttpCacheColumns;
import com.meldevex.android.util.ContentLoader;
import com.meldevex.android.util.HttpHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

class ConfigLoadTask extends AsyncTask<Void, Void, HelpConfig> {

  private final String logTag;

  /**
   * Receives the routing decision in onPostExecute and supplies the content resolver and fragment
   * manager.
   */
  final StartupActivity activity;
  private Context context = null;

  public ConfigLoadTask(StartupActivity activity, Context context) {
    super();
    this.logTag = ConfigLoadTask.class.getCanonicalName();

    this.activity = activity;
    this.context = context;
  }

  private HelpConfig refreshConfiguration() {
    new EmptyMarker();

    Context context = this.context;
    ArrayList<String> cacheIdList = new ArrayList<String>();
    // Current time in whole seconds, which the timestamp and max-age columns are added and
    // compared against: a row stamped 1000 with max age 600 is expired once timeStamp exceeds
    // 1600.
    long timeStamp = new Date().getTime() / 1000L;

    final ContentResolver cr = context.getContentResolver();
    String[] projection = { "_id", "HttpResponseTimestamp", "HttpCacheMaxAge" };
    // This pass covers only rows with a nonzero max age; zero max-age rows fall to the 30-day pass
    // below.
    String selection = String.format("%s != 0", "HttpCacheMaxAge");
    String sortOrder = "HttpResponseTimestamp";
    Cursor queryCursor = cr.query(HttpCacheColumns.CONTENT_URI, projection, selection, null, sortOrder);
    int size = queryCursor.getCount();
    queryCursor.moveToFirst();

    // Ids are collected first and deleted only after the cursor is closed.
    for (int i = 0; i < size; i++) {
      long time        = queryCursor.getLong(queryCursor.getColumnIndex("HttpResponseTimestamp"));
      long cacheMaxAge = queryCursor.getLong(queryCursor.getColumnIndex("HttpCacheMaxAge"));
      if ((time + cacheMaxAge) < timeStamp) {
        String id = queryCursor.getString(0);
        cacheIdList.add(id);
      }
      queryCursor.moveToNext();
    }
    queryCursor.close();

    for (String id: cacheIdList) {
      try {
        // A failing delete is skipped so the remaining ids are still removed.
        cr.delete(HttpCacheColumns.CONTENT_URI, "_id = ?", new String[] { id } );
      } catch (Exception e) {
        continue;
      }
    }
    // Emptied so the second pass does not try to delete the first pass's ids again.
    cacheIdList.clear();

    projection = new String[] {"_id", "HttpResponseTimestamp"};
    selection = String.format("%s == 0", "HttpCacheMaxAge");
    queryCursor = cr.query(HttpCacheColumns.CONTENT_URI, projection, selection, null, sortOrder);
    size = queryCursor.getCount();
    queryCursor.moveToFirst();

    // Thirty days is 2,592,000 seconds, so a row stamped T goes once the current time passes T +
    // 2,592,000.
    for (int i = 0; i < size; i++) {
      long time = queryCursor.getLong(queryCursor.getColumnIndex("HttpResponseTimestamp"));

      // clear all entries older than 30 days
      if ((time + 30 * 24 * 3600) < timeStamp) {
        String id = queryCursor.getString(0);
        cacheIdList.add(id);
      }
      queryCursor.moveToNext();
    }
    queryCursor.close();

    for (String id: cacheIdList) {
      try {
        cr.delete(HttpCacheColumns.CONTENT_URI, "_id = ?", new String[] { id } );
      } catch (Exception e) {
        continue;
      }
    }

    ConfigRequest request = new ConfigRequest();
    HelpConfig helpConfig = null;

    // Fetched synchronously on this background thread; an empty body leaves helpConfig null, but
    // onPostExecute still routes.
    String data = HttpHelper.fetchBody((Handler) null, request.getUrl());
    if (!TextUtils.isEmpty(data)) {
      CPSettings.setPreference("dynamic_configuration", data);
      helpConfig = new HelpConfig(data);
      CarpoolingApplication.setDynamicConfig(helpConfig);
    }

    return helpConfig;
  }

  @Override
  protected HelpConfig doInBackground(Void... params) {
    return this.refreshConfiguration();
  }

  @Override
  protected void onPostExecute(HelpConfig config) {
    // Each help link gets a ContentLoader refresh; a null config or link list skips this.
    if (config != null) {
      List<String> helpLinks = config.getHelpLinks();
      if (helpLinks != null) {
        for (String link : helpLinks) {
          new ContentLoader(link, 0, true, null, activity.getContentResolver()).refresh();
        }
      }
    }

    if (UserProfile.isLoggedIn()) {
      this.activity.openHome();
    } else {
      WelcomeFragment welcome = new WelcomeFragment();
      FragmentManager fragmentManager = this.activity.getSupportFragmentManager();
      FragmentTransaction transaction = fragmentManager.beginTransaction();
      transaction.add(ResourceIds.startupContainer, welcome);
      // Allows the commit after the activity has saved its state, which the asynchronous delay
      // makes possible, at the risk of losing the fragment on restore.
      transaction.commitAllowingStateLoss();
    }
  }

}
