/*
 * Applies the smoking option chosen in the single-choice dialog. It then refreshes the settings
 * screen and closes the dialog.
 */
package com.meldevex.android.ui.spaces.home.controls;

import android.content.DialogInterface;

import com.meldevex.android.model.OptionValue;

final class OptionChoiceListener implements DialogInterface.OnClickListener {
	
	final OptionClickListener parent;
	
	OptionChoiceListener(final OptionClickListener parent){
		this.parent = parent;
	}
	
	@Override
    public final void onClick(final DialogInterface dialog, final int item) {    	
        // Indexes follow the no, yes, any order built in OptionClickListener, and any other index
        // leaves the option unchanged.
        switch(item){
        case 0 : parent.fragment.settings.setSmokingOption(OptionValue.enOptionValueFalse); break;
        case 1 : parent.fragment.settings.setSmokingOption(OptionValue.enOptionValueTrue); break;
        case 2 : parent.fragment.settings.setSmokingOption(OptionValue.enOptionValueUndefined); break;
        }    
        // Called directly so the option summary on the screen is redrawn from the new value.
        parent.fragment.onResume();
        dialog.dismiss();
     }
}
