/*
 * Forwards a long press on a repetitions row to the activity's onRepetitionLongClick, passing the
 * row position.
 */
package com.meldevex.android.ui;

import android.view.View;
import android.widget.AdapterView;

final class LiftRepetitionsItemLongClickListener implements AdapterView.OnItemLongClickListener {
	final LiftRepetitionsActivity owner;
	
	LiftRepetitionsItemLongClickListener(LiftRepetitionsActivity liftRepetitionsActivity) {
		owner = liftRepetitionsActivity;
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> adapterView, View view, int position, long id) {
		owner.onRepetitionLongClick(position);
		// Returning true marks the long press as handled, so the list does not also deliver a
		// normal click for it.
		return true;
	}	
}
