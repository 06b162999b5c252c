/*
 * Passes the tapped row's position to SearchResultActivity.openDetail, which opens the detail
 * screen only for positions inside the adapter's count.
 */
package com.meldevex.android.ui.spaces.search;

import android.view.View;
import android.widget.AdapterView;

final class SearchResultItemClickListener implements AdapterView.OnItemClickListener {

	final SearchResultActivity activity;

	SearchResultItemClickListener(SearchResultActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemClick(AdapterView<?> parent,
			View v,
			int position,
			long id) {
		activity.openDetail(position);
	}
}
