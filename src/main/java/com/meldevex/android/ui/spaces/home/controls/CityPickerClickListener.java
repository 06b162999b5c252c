/*
 * Opens CityActivity when the attached view is clicked, tagging the intent with CityPickerType
 * "search_city_to" and starting it through the fragment for a result with request code 0.
 */
package com.meldevex.android.ui.spaces.home.controls;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.meldevex.android.ui.CityActivity;

final class CityPickerClickListener implements View.OnClickListener {

	CityPickerClickListener(final SettingsFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onClick(final View v) {
		final Context context = fragment.getActivity().getApplicationContext();
		final Intent cityPickerIntent = new Intent(context, CityActivity.class);
		cityPickerIntent.putExtra("CityPickerType", "search_city_to");
		fragment.startActivityForResult(cityPickerIntent, 0);
	}

	final SettingsFragment fragment;

}
