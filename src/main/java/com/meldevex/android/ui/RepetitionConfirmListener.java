/*
 * Handles the confirm button of a repetition dialog by queueing action 1 for the chosen date in
 * the activity's pendingAction.
 */
package com.meldevex.android.ui;

import android.content.DialogInterface;

final class RepetitionConfirmListener implements DialogInterface.OnClickListener {
	final LiftRepetitionsActivity owner;
	final RepetitionItem item;

	RepetitionConfirmListener(LiftRepetitionsActivity liftRepetitionsActivity, RepetitionItem item) {
		this.owner = liftRepetitionsActivity;
		this.item = item;
	}

	@Override
	public void onClick(DialogInterface dialog, int whichButton) {
		owner.pendingAction = new RepetitionSettings();
		owner.pendingAction.action = 1;
		owner.pendingAction.hashId = item.hashId;
		owner.pendingAction.timestamp = item.timestamp;
		// LiftRepetitionsAdapter.loadNextPage reads and clears pendingAction on its next load, so
		// the message is sent from there.
		owner.reloadRepetitions();
		dialog.dismiss();
	}
}
