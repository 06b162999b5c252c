/*
 * Shows a themed single-choice dialog of lift types with the stored type preselected. The user's
 * pick goes to LiftTypeChoiceListener, which reaches the fragment through this object.
 */
package com.meldevex.android.ui.spaces.home.controls;

import android.app.AlertDialog;
import android.view.ContextThemeWrapper;
import android.view.View;

final class LiftTypeClickListener implements View.OnClickListener {
	
	final SettingsFragment  fragment;
	
	LiftTypeClickListener(final SettingsFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(final View view) {
		
		// The order here (bid, search, any) must match both the switch below and the switch in
		// LiftTypeChoiceListener, or a pick would store the wrong type.
		final CharSequence[] items = {fragment.getString(com.meldevex.android.ResourceIds2.liftTypeBid), 
																			fragment.getString(com.meldevex.android.ResourceIds2.liftTypeSearch),
																			fragment.getString(com.meldevex.android.ResourceIds2.liftTypeAny)};

		AlertDialog.Builder lBuilder = new AlertDialog.Builder(new ContextThemeWrapper(fragment.getActivity(), com.meldevex.android.ResourceIds3.dialogTheme));
		lBuilder.setTitle(fragment.getString(com.meldevex.android.ResourceIds2.liftTypeTitle));

		// -1 makes the dialog show no item checked, which covers any type outside the three
		// listed.
		int selection = -1;
		switch(fragment.settings.getSearchType()){
		   case enLiftTypeBid        : selection = 0; break;
           case enLiftTypeSearch     : selection = 1; break;
		   case enLiftTypeUndefined  : selection = 2; break;
		   default: selection = -1; break;
		}

		// The dialog gets no buttons, so the choice listener is what dismisses it after a tap.
		lBuilder.setSingleChoiceItems(items, selection, new LiftTypeChoiceListener(this));
		AlertDialog lAlert = lBuilder.create();
		lAlert.show();
	 }
}
