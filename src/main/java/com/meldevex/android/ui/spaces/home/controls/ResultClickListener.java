/*
 * Runs the search from the settings screen. It validates the current preferences and either shows
 * every warning in one long toast, or records both cities as favourites and opens the results
 * screen.
 */
package com.meldevex.android.ui.spaces.home.controls;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.meldevex.android.model.FavouriteCities;
import com.meldevex.android.model.SearchValidator;
import com.meldevex.android.ui.spaces.search.SearchResultActivity;

import java.util.ArrayList;

final class ResultClickListener implements View.OnClickListener {
	
	final SettingsFragment   fragment;
	
	ResultClickListener(final SettingsFragment fragment){
		this.fragment = fragment;
	}
	
	@Override
    public final void onClick(final View view) {

		SearchValidator  validator = new SearchValidator( fragment.getActivity(), 
																		    fragment.settings);

		ArrayList<String>  warnings = validator.getValidationWarnings();
		// The toast appears only if there are warnings. When the list is empty the search goes
		// ahead.
		if(!warnings.isEmpty()){
			String                feedback = "";
			// Each warning is followed by a newline, so the warnings "a" and "b" become "a\nb\n".
			for(String entry : warnings){
				feedback+= entry;
				feedback+= "\n";
			}
			Toast.makeText(fragment.getActivity(), feedback, Toast.LENGTH_LONG).show();
		}
		else{
			final FavouriteCities favourites = new FavouriteCities(fragment.getActivity());

			// The FROM and TO locations are saved as favourites only after validation passes, just
			// before the results screen starts.
			favourites.addFavourite(fragment.settings.getFromLocation());
			favourites.addFavourite(fragment.settings.getToLocation());

			Intent intent = new Intent(fragment.getActivity().getApplicationContext(), SearchResultActivity.class);
			fragment.startActivity(intent);
		}
     }
}
