/*
 * On click, shows a SeatDateDialog for the fragment's activity and shared settings, passing a
 * DialogDoneListener so the fragment's onResume runs again once the dialog is done.
 */
package com.meldevex.android.ui.spaces.home.controls;

import android.view.View;

final class DialogOpenClickListener implements View.OnClickListener {

	DialogOpenClickListener(final SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		final DialogCallback callback = new DialogDoneListener(this);
		new SeatDateDialog().show3(this.fragment.getActivity(), this.fragment.settings,
				callback);
	}

	final SettingsFragment fragment;

}
