/*
 * Finishes the activity that hosts ImprintFragment when the dialog this listener is attached to is
 * cancelled, for example with the back key.
 */
package com.meldevex.android.ui;

import android.content.DialogInterface;

final class ImprintCancelListener implements DialogInterface.OnCancelListener {
	final ImprintFragment fragment;

	ImprintCancelListener(ImprintFragment imprintfragment) {
		fragment = imprintfragment;
	}

	@Override
	public final void onCancel(DialogInterface dialoginterface) {
		fragment.getActivity().finish();
	}
}
