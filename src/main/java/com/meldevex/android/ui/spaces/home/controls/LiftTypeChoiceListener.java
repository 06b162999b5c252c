/*
 * Applies the lift type chosen in the single-choice dialog. It then refreshes the settings screen
 * and closes the dialog.
 */
package com.meldevex.android.ui.spaces.home.controls;

import android.content.DialogInterface;

import com.meldevex.android.model.LiftType;

final class LiftTypeChoiceListener implements DialogInterface.OnClickListener {
	
	final LiftTypeClickListener  parent;
	
	LiftTypeChoiceListener(final LiftTypeClickListener parent){
		this.parent = parent;
	}
	
	@Override
    public final void onClick(final DialogInterface dialog, final int item) {
        // Indexes follow the item order built in LiftTypeClickListener, and any other index leaves
        // the type unchanged.
        switch(item){
        case 0 : parent.fragment.settings.setSearchType(LiftType.enLiftTypeBid); break;
        case 1 : parent.fragment.settings.setSearchType(LiftType.enLiftTypeSearch); break;
        case 2 : parent.fragment.settings.setSearchType(LiftType.enLiftTypeUndefined); break;
        }    
        // Called directly so the lift type summary on the screen is redrawn from the new setting.
        parent.fragment.onResume();
        dialog.dismiss();
     }
}
