/*
 * Shows paged search results. onCreate binds a SearchResultAdapter over an initially empty list,
 * and the adapter fetches pages using the saved search preferences and reports back through
 * setStatusText. Tapping a row goes through SearchResultItemClickListener to openDetail, which
 * packs the chosen item's hash id, timestamp, type and seats into extras that
 * SearchResultDetailActivity and its fragment read.
 */
package com.meldevex.android.ui.spaces.search;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.meldevex.android.R;
import com.meldevex.android.ui.BaseActivity;

import java.util.ArrayList;

public class SearchResultActivity extends BaseActivity {

	SearchResultAdapter adapter = null;
	TextView statusText = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result);
		getTitleBar().setTitle(getString(R.string.search_results_title));

		ListView list = (ListView) findViewById(R.id.search_results_list);

		statusText = (TextView) findViewById(R.id.search_status_text);
		if (statusText != null) {
			statusText.setText("");
		}

		if (list != null) {
			ArrayList<SearchResultItem> items = new ArrayList<SearchResultItem>();

			// The list starts empty and the adapter fills it as pages load; handler is passed on
			// for its HTTP fetches.
			adapter = new SearchResultAdapter(this, items, handler);
			list.setAdapter(adapter);
			list.setOnItemClickListener(new SearchResultItemClickListener(this));
		}
	}

	protected final void openDetail(int position) {
		Intent intent = null;
		int i = 0;

		SearchResultItem data = null;

		if (adapter != null) {
			i = adapter.getCount();
			// Positions outside the adapter's count are ignored, so such taps start nothing.
			if ((position >= 0) && (position < i)) {
				data = (SearchResultItem) adapter.getItem(position);
				intent = new Intent(this, SearchResultDetailActivity.class);

				intent.putExtra("com.meldevex.android.searchresultdetailfragment.extra.EXTRA_HASHID",
						data.hashId);

				intent.putExtra("com.meldevex.android.searchresultdetailfragment.extra.EXTRA_TIMESTAMP",
						data.timestamp);

				intent.putExtra("com.meldevex.android.searchresultdetailfragment.extra.EXTRA_TYPE",
						data.type);

				intent.putExtra("com.meldevex.android.searchresultdetailfragment.extra.EXTRA_SEATS",
						data.seats);
				startActivity(intent);
			}
		}
	}

	/**
	 * Called by the adapter after a load; does nothing if the layout has no status view.
	 */
	public final void setStatusText(String value) {
		if (statusText != null) {
			statusText.setText(value);
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}

}
