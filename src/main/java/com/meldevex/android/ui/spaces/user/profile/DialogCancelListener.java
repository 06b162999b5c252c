/*
 * Finishes the owning fragment's activity when the dialog is cancelled; UserProfileFragment
 * attaches it to its cancelable loading spinner.
 */
package com.meldevex.android.ui.spaces.user.profile;

import android.content.DialogInterface;

final class DialogCancelListener implements DialogInterface.OnCancelListener {
	final UserProfileFragment owner;


	DialogCancelListener(UserProfileFragment owner) {
		this.owner = owner;
	}
	
	
	@Override
	public final void onCancel(DialogInterface dialog) {
		owner.activity.finish();
	}

}
