package com.meldevex.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ListAdapter;
import android.widget.ProgressBar;

/**
 * Wraps a list adapter and adds a loading row after its rows while more pages may come. Showing
 * that row loads the next page: loadNextPage runs in the background, then onLoadComplete adds the
 * page on the UI thread.
 */
public abstract class BaseLoadingAdapter extends BaseAdapter {

	private static final int TYPE_ROW = 0;
	private static final int TYPE_LOADING = 1;

	protected final LayoutInflater inflater;
	private final Context context;
	private final ListAdapter adapter;
	/**
	 * Starts true, so the loading row shows and requests the first page before any data exists.
	 */
	private boolean morePages = true;
	/**
	 * Guards against starting a second PageLoadTask while one runs, since getView is called often
	 * for the same row.
	 */
	private boolean loading = false;

	public BaseLoadingAdapter(Context context, ListAdapter adapter) {
		this.context = context;
		this.adapter = adapter;
		this.inflater = LayoutInflater.from(context);
	}

	/**
	 * Loads the next page in the background.
	 * @return whether another page may follow
	 */
	protected abstract boolean loadNextPage() throws Exception;

	/** Adds the page just loaded to the wrapped adapter; runs on the UI thread. */
	protected abstract void onLoadComplete();

	protected ListAdapter getAdapter() {
		return adapter;
	}

	/** Called by the PageLoadTask when the page is loaded; a failed load ends the paging. */
	final void pageLoaded(boolean more) {
		// False removes the loading row, so no further load starts.
		morePages = more;
		loading = false;
		onLoadComplete();
		// Runs after onLoadComplete, so the count and the rows include the new page.
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// Adds one position for the loading row while more pages may follow.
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

	@Override
	public int getViewTypeCount() {
		// Two types, so a recycled ProgressBar never reaches the wrapped adapter and a row view
		// never reaches the loading row.
		return 2;
	}

	@Override
	public int getItemViewType(int position) {
		return position < adapter.getCount() ? TYPE_ROW : TYPE_LOADING;
	}

	/** Rows come from the wrapped adapter; the loading row starts loading the next page. */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (position < adapter.getCount()) {
			return adapter.getView(position, convertView, parent);
		}
		if (!loading) {
			loading = true;
			new PageLoadTask(this).execute();
		}
		// A convertView here is of TYPE_LOADING, so it is an earlier ProgressBar and can be
		// reused.
		return convertView != null ? convertView : new ProgressBar(context);
	}
}
