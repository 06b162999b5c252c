/*
 * Cancels the lift named by the stored hash through RepetitionsFragment.cancelLift when the dialog
 * button is clicked; OptionsClickListener sets it as the confirmation dialog's yes button.
 */
package com.meldevex.android.ui.spaces.home.lifts;

import android.content.DialogInterface;

final class CancelConfirmListener
implements android.content.DialogInterface.OnClickListener
{
	final RepetitionsFragment fragment;
	
	final String liftHash;
			
	CancelConfirmListener(RepetitionsFragment repetitionsFragment, String hashId) {
		fragment = repetitionsFragment;
		liftHash = hashId;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
    {
		fragment.cancelLift(liftHash);
    }

}
