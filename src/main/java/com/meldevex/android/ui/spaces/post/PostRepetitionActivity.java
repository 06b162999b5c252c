/*
 * Reads the search-parameter draft that PostTypeActivity stored in LiftManager and words two
 * explanatory texts by whether it is a bid. Each of the two next buttons gets its own listener,
 * which receives this activity. The title fills post_new_title with "2".
 */
package com.meldevex.android.ui.spaces.post;

import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import com.meldevex.android.R;
import com.meldevex.android.model.CPLiftParameters;
import com.meldevex.android.model.LiftManager;
import com.meldevex.android.model.LiftType2;
import com.meldevex.android.ui.BaseActivity;

public class PostRepetitionActivity extends BaseActivity {

	CPLiftParameters draftParameters = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.post_repetition);

		String title = getString(R.string.post_new_title);
		getTitleBar().setTitle(String.format(title, "2"));
		// The draft is read after setContentView. When it is null, both texts keep their layout
		// values.
		this.draftParameters = LiftManager.getInstance().getSearchParams();

		Button nextButton = (Button) findViewById(R.id.post_repetition_next);
		if (nextButton != null) {
			nextButton.setOnClickListener(new RepetitionNextClickListener(this));
		}

		Button nextButton2 = (Button) findViewById(R.id.post_repetition_next_alt);
		if (nextButton2 != null) {
			nextButton2.setOnClickListener(new RepetitionNextListener(this));
		}

		TextView yesTextView = (TextView) findViewById(R.id.post_repetition_yes_text);
		if (yesTextView != null && draftParameters != null) {
			// Every type other than a bid, search included, gets the search wording.
			if (draftParameters.getLiftType() == LiftType2.enLiftType_Bid) {
				yesTextView.setText(getString(R.string.post_repetition_bid_teaser));
			} else {
				yesTextView.setText(getString(R.string.post_repetition_search_teaser));
			}
		}

		TextView noTextView = (TextView) findViewById(R.id.post_repetition_no_text);
		if (noTextView != null && draftParameters != null) {
			if (draftParameters.getLiftType() == LiftType2.enLiftType_Bid) {
				noTextView.setText(getString(R.string.post_repetition_bid_hint));
			} else {
				noTextView.setText(getString(R.string.post_repetition_search_hint));
			}
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
	}
}
