package com.meldevex.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

import com.meldevex.android.util.ContentLoader;
import com.meldevex.android.util.ResponseCallback;

import java.util.List;

/**
 * Wraps an ArrayAdapter and fills it page by page through the HTTP cache: getQuery names the page
 * to load, fetchPage turns its body into rows and isCacheValid says whether another page follows.
 * While one may follow, a loading row comes after the rows; when shown it loads the next page if
 * shouldPreload allows it.
 */
public abstract class BaseSearchAdapter extends BaseAdapter implements ResponseCallback {

	protected final LayoutInflater inflater;

	/** Told of the data state after each page; subclasses also give it their status texts. */
	protected DataStateListener statusListener = null;

	private final Context context;
	private final ArrayAdapter adapter;
	private ContentLoader pageLoader = null;
	/**
	 * Has no default. The constructor decides whether the loading row shows before the first page.
	 */
	private boolean morePages;
	/**
	 * True only while a query waits for its result. onResultReady ignores results that arrive
	 * while it is false, e.g. after releasePageLoader.
	 */
	private boolean loading = false;
	/** Set by reload(true): the rows shown stay until the first page replaces them. */
	private boolean replaceRows = false;
	/**
	 * Runs once after the next page is added, and is then cleared.
	 */
	private Runnable afterLoad = null;

	/**
	 * @param morePages whether the loading row shows before the first page has come
	 */
	public BaseSearchAdapter(Context context, ArrayAdapter adapter, boolean morePages) {
		this.context = context;
		this.adapter = adapter;
		this.morePages = morePages;
		this.inflater = LayoutInflater.from(context);
	}

	/** The URL of the page to load next. */
	protected abstract String getQuery();

	/**
	 * The rows of a loaded page.
	 * @param error true when the page could not be fetched and body is what the cache held
	 */
	protected abstract List fetchPage(String body, boolean error);

	/** Whether another page follows the one just loaded. */
	protected abstract boolean isCacheValid(String body, boolean error);

	/** Whether showing the loading row loads the next page. */
	protected boolean shouldPreload() {
		return false;
	}

	protected ListAdapter getAdapter() {
		return adapter;
	}

	protected ListAdapter getWrappedAdapter() {
		return adapter;
	}

	/** Loads the page getQuery names. */
	public final void refresh() {
		// Set before the query starts, because onResultReady drops any result that arrives while
		// it is false.
		loading = true;
		// The loader is made on first use, and again after releasePageLoader.
		if (pageLoader == null) {
			pageLoader = new ContentLoader(this, context.getContentResolver());
		}
		pageLoader.query(getQuery(), 0, true);
	}

	/** Loads the page, then runs the runnable on the UI thread. */
	public final void runAndLoad(Runnable runnable) {
		afterLoad = runnable;
		refresh();
	}

	/**
	 * Loads the first page again; with keepRows the rows shown stay until it comes, else they go
	 * at once.
	 */
	public final void reload(boolean keepRows) {
		// Without keepRows the list empties at once. With keepRows the clear waits for
		// onResultReady.
		if (!keepRows) {
			adapter.clear();
		}
		replaceRows = keepRows;
		refresh();
	}

	public final void startLoading() {
		refresh();
	}

	public final void stopLoading() {
		releasePageLoader();
	}

	/** Stops loading; no page comes in after this. */
	public final void releasePageLoader() {
		if (pageLoader != null) {
			pageLoader.release();
			pageLoader = null;
		}
		// Clearing the flag also makes onResultReady drop a late result.
		loading = false;
	}

	/** A page body from the cache; while its request still runs it is left for the next one. */
	@Override
	public void onResultReady(String result, boolean cached, boolean inProgress) {
		// An in-progress result is skipped and loading stays true, so the final result of the same
		// query is still taken.
		if (inProgress || !loading) {
			return;
		}
		// Cleared before the page is handled, so afterLoad or a redraw can start another load.
		loading = false;
		List rows = fetchPage(result, cached);
		// The cached flag is passed as the error flag to both hooks.
		morePages = isCacheValid(result, cached);
		// Clearing only now keeps the old rows on screen until the new ones arrive.
		if (replaceRows) {
			adapter.clear();
			replaceRows = false;
		}
		for (Object row : rows) {
			adapter.add(row);
		}
		notifyDataSetChanged();
		if (statusListener != null) {
			statusListener.onDataStateChanged(cached ? DataState.enDataState_Cached : DataState.enDataState_Fresh);
		}
		if (afterLoad != null) {
			// Cleared before it runs, so the runnable can call runAndLoad again without its new
			// runnable being lost.
			Runnable runnable = afterLoad;
			afterLoad = null;
			runnable.run();
		}
	}

	@Override
	public void onResult(String result, int token, boolean upToDate) {
	}

	@Override
	public int getCount() {
		// Adds one position for the loading row while morePages is true.
		return adapter.getCount() + (morePages ? 1 : 0);
	}

	@Override
	public Object getItem(int position) {
		return position < adapter.getCount() ? adapter.getItem(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean areAllItemsEnabled() {
		return false;
	}

	/** The loading row can't be tapped. */
	@Override
	public boolean isEnabled(int position) {
		return position < adapter.getCount();
	}

	/** The loading row is never recycled, so subclasses may number their own row types freely. */
	@Override
	public int getItemViewType(int position) {
		return position < adapter.getCount() ? 0 : AdapterView.ITEM_VIEW_TYPE_IGNORE;
	}

	@Override
	public int getViewTypeCount() {
		// Only type 0 is recycled. A subclass that returns more row types must raise this count as
		// well.
		return 1;
	}

	/** Subclasses draw the rows and hand the loading row, at position getAdapter().getCount(), here. */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < adapter.getCount()) {
			return adapter.getView(position, convertView, parent);
		}
		// Without preloading, the loading row shows only a spinner and the next page waits for an
		// explicit refresh.
		if (!loading && shouldPreload()) {
			refresh();
		}
		// A new spinner every time, because the loading row never gets a recycled view.
		return new ProgressBar(context);
	}
}
