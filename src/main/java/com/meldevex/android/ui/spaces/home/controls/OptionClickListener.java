/*
 * Shows a themed single-choice dialog for the smoking option with the stored value preselected.
 * The user's pick goes to OptionChoiceListener, which reaches the fragment through this object.
 */
package com.meldevex.android.ui.spaces.home.controls;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;

final class OptionClickListener implements View.OnClickListener {
	
	final SettingsFragment  fragment;
	
	OptionClickListener(final SettingsFragment fragment){
		this.fragment = fragment;
	}
	
    @Override
	public final void onClick(final View view) {

    	// The order here (no, yes, any) must match both the switch below and the switch in
    	// OptionChoiceListener, or a pick would store the wrong value.
    	final CharSequence[] items = {fragment.getString(com.meldevex.android.ResourceIds2.valueNo), 
    			                                           fragment.getString(com.meldevex.android.ResourceIds2.valueYes),
                                                           fragment.getString(com.meldevex.android.ResourceIds2.optionAny)};

		AlertDialog.Builder lBuilder = new AlertDialog.Builder(new ContextThemeWrapper(fragment.getActivity(), com.meldevex.android.ResourceIds3.dialogTheme));
		lBuilder.setTitle(fragment.getString(com.meldevex.android.ResourceIds2.optionTitle));

		// -1 makes the dialog show no item checked, which covers any value outside the three
		// listed.
		int selection = -1;
		switch(fragment.settings.getSmokingOption()){
		   case enOptionValueFalse    : selection  = 0; break;
           case enOptionValueTrue       : selection = 1; break;
		   case enOptionValueUndefined: selection  = 2; break;
		   default: selection  = -1; break;
		}

		// The dialog gets no buttons, so the choice listener is what dismisses it after a tap.
		lBuilder.setSingleChoiceItems(items, selection, new OptionChoiceListener(this));
		AlertDialog lAlert = lBuilder.create();
		lAlert.show();
	}
}
