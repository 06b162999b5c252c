/*
 * Flips the stored women-only preference each time the second option checkbox is clicked, without
 * changing any view itself.
 */
package com.meldevex.android.ui.spaces.home.controls;

import android.view.View;

final class ToggleClickListener implements View.OnClickListener {
	
	final SettingsFragment  fragment;
	
	ToggleClickListener(final SettingsFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
    public final void onClick(final View v) { 
    	 fragment.settings.setWomenOnly(!fragment.settings.isWomenOnly());
     }

}
