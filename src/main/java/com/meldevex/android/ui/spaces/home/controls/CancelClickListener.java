/*
 * Closes the date dialog when its negative button is tapped, cancelling it and swallowing any
 * IllegalArgumentException that the cancel call throws.
 */
package com.meldevex.android.ui.spaces.home.controls;

import android.content.DialogInterface;

final class CancelClickListener implements DialogInterface.OnClickListener {
	
	final SeatDateDialog owner;
	
	CancelClickListener(final SeatDateDialog owner){
		this.owner= owner;
	}

	@Override
    public final void onClick(final DialogInterface dialog, final int whichButton) {
		try{
    	  dialog.cancel();
		}
		catch(IllegalArgumentException exc){
		}
     }
}
