package com.meldevex.android.ui;

import android.os.AsyncTask;

/**
 * Loads the next page of a BaseLoadingAdapter in the background and hands the result back on the
 * UI thread.
 */
final class PageLoadTask extends AsyncTask<Void, Void, Boolean> {

	final BaseLoadingAdapter adapter;

	PageLoadTask(BaseLoadingAdapter adapter) {
		this.adapter = adapter;
	}

	@Override
	protected Boolean doInBackground(Void... unused) {
		// Any failure counts as no more pages: pageLoaded gets false as if the list had ended.
		try {
			return adapter.loadNextPage();
		} catch (Exception e) {
			e.printStackTrace();
			return false;
		}
	}

	@Override
	protected void onPostExecute(Boolean morePages) {
		adapter.pageLoaded(morePages);
	}
}
