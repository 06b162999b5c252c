/*
 * Runs when the user picks the cancel entry in the options dialog that showOptions builds for one
 * RepetitionItem; the picked index is not examined. A lift with nonzero bookingActive gets a
 * second themed dialog whose yes button cancels through CancelConfirmListener. Any other lift is
 * cancelled directly through cancelLift.
 */
package com.meldevex.android.ui.spaces.home.lifts;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.ContextThemeWrapper;

import com.meldevex.android.ResourceIds2;
import com.meldevex.android.ResourceIds3;

final class OptionsClickListener
implements android.content.DialogInterface.OnClickListener
{
	final RepetitionsFragment fragment;
	
	final RepetitionItem item;
	
	OptionsClickListener(RepetitionsFragment repetitionsFragment, RepetitionItem item) {
		fragment = repetitionsFragment;
		this.item = item;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i)
    {
		String STRING_CANCEL = fragment.getString(ResourceIds2.cancelConfirmation);
		
		// lifts with active booking are cancelled only after confirmation
		if (item.bookingActive != 0)
		{
			AlertDialog.Builder dialog = 
					new AlertDialog.Builder(
							new ContextThemeWrapper(fragment.getActivity(), 
									ResourceIds3.dialogTheme))
	                .setNegativeButton(android.R.string.cancel, null)
	                .setPositiveButton(android.R.string.yes, 
	                		new CancelConfirmListener(fragment, item.hashId)) 
	                .setMessage(STRING_CANCEL);

		    dialog.create().show();
		}
		else
		{
			fragment.cancelLift(item.hashId);
		}

		// The options dialog closes in both branches; the confirmation dialog is a separate dialog
		// and stays on screen.
		dialoginterface.dismiss();
	
    	}

}
