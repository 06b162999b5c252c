/*
 * Forwards a tap on a row of the repetitions list to the activity's onRepetitionClick. Only the
 * row position is passed on.
 */
package com.meldevex.android.ui;

import android.view.View;
import android.widget.AdapterView;

final class LiftRepetitionsItemClickListener implements AdapterView.OnItemClickListener {
	final LiftRepetitionsActivity owner;
	LiftRepetitionsItemClickListener(LiftRepetitionsActivity liftRepetitionsActivity) {
		owner = liftRepetitionsActivity;
	}

	@Override
	public void onItemClick(AdapterView<?> a, View v, int pos, long id) {
		owner.onRepetitionClick(pos);
	}
}
