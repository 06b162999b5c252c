/*
 * Runs the fragment's onResume again when the dialog opened by DialogOpenClickListener reports
 * done.
 */
package com.meldevex.android.ui.spaces.home.controls;

final class DialogDoneListener implements DialogCallback {

	DialogDoneListener(final DialogOpenClickListener owner) {
		this.owner = owner;
	}

	@Override
	public void onDone() {
		this.owner.fragment.onResume();
	}

	final DialogOpenClickListener owner;

}
