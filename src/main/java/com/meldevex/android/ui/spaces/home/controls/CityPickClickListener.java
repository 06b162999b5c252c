/*
 * Opens the city picker screen when the FROM section's city button is tapped, and tags the request
 * so the picker knows which search field it serves.
 */
package com.meldevex.android.ui.spaces.home.controls;

import android.content.Intent;
import android.view.View;

import com.meldevex.android.ui.CityActivity;

final class CityPickClickListener implements View.OnClickListener {
	
	final SettingsFragment    fragment;
	
	CityPickClickListener(final SettingsFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
	public final void onClick(final View v) {
		final Intent intent = new Intent(fragment.getActivity().getApplicationContext(), CityActivity.class);
		intent.putExtra("CityPickerType", "search_city_from");
		// Starting the activity through the fragment sends the result back to the fragment rather
		// than the activity, under request code 0.
		fragment.startActivityForResult(intent, 0);
	}
}
