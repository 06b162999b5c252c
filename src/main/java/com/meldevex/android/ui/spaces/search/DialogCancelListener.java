/*
 * Finishes the hosting activity when the detail screen's loading spinner is cancelled, so backing
 * out leaves the screen entirely.
 */
package com.meldevex.android.ui.spaces.search;

import android.content.DialogInterface;

final class DialogCancelListener implements
		DialogInterface.OnCancelListener {

	final SearchResultDetailFragment fragment;

	DialogCancelListener(SearchResultDetailFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public final void onCancel(DialogInterface dialog) {
		fragment.getActivity().finish();
	}
}
