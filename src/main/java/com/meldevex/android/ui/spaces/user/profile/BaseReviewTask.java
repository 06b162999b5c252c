/*
 * Fetches one page of ratings in the background and parses it into a UserRatingSummary, then
 * passes the result to onPageLoaded on the main thread, where subclasses react to it.
 */
package com.meldevex.android.ui.spaces.user.profile;

import android.os.AsyncTask;
import android.os.Handler;
import android.text.TextUtils;

import com.meldevex.android.util.HttpHelper;

public class BaseReviewTask extends AsyncTask {
    private static final String LOG_TAG = BaseReviewTask.class.getCanonicalName();

    protected void onPageLoaded(UserRatingSummary summary) {
        super.onPostExecute(null);
    }

    @Override
    protected Object doInBackground(Object[] args) {

        // url, login, password
        String[] condition = (String[]) args;
        String strBody = HttpHelper.fetchBodyWithAuth((Handler) null, condition[0], condition[1], condition[2]);
        // An empty or missing body becomes null, so onPageLoaded must handle a null summary.
        return !TextUtils.isEmpty(strBody) ? new UserRatingSummary(strBody) : null;
    }

    @Override
    protected void onPostExecute(Object o) {
        onPageLoaded((UserRatingSummary) o);
    }
}
