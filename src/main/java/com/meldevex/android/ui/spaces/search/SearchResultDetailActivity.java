/*
 * Hosts the search result detail layout and titles it from the type extra: the offer title for the
 * bid type and the request title for the search type, compared case-insensitively, with an empty
 * title for any other value. SearchResultDetailFragment loads the detail itself from the same
 * intent.
 */
package com.meldevex.android.ui.spaces.search;

import android.os.Bundle;

import com.meldevex.android.R;
import com.meldevex.android.model.LiftType;
import com.meldevex.android.ui.BaseActivity;

public class SearchResultDetailActivity extends BaseActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		String typeStr = "";
		String title = "";

		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_search_result_detail);

		typeStr = getIntent().getStringExtra(
				"com.meldevex.android.searchresultdetailfragment.extra.EXTRA_TYPE");
		if (typeStr.equalsIgnoreCase(LiftType.enLiftTypeBid.getValue())) {
			title = getString(R.string.process_detail_title_offer);
		} else if (typeStr.equalsIgnoreCase(LiftType.enLiftTypeSearch.getValue())) {
			title = getString(R.string.process_detail_title_request);
		}
		getTitleBar().setTitle(title);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}
}
