/*
 * City picker whose target slot is chosen by the "CityPickerType" intent extra: the from or to
 * location in SearchPreferences, or slots 0 to 6 of LiftManager's search or offer parameters.
 * onCreate loads that slot, creating and storing an empty location when it is missing. It gives
 * the slot a default country if none is set, then copies it into the preferences' temp location
 * before building the UI. Each onResume reads the temp location back, takes its country id and
 * name, and swaps the single registered loader for the cities-list URL of that country.
 * onResultReady turns the JSON result into sorted city items, puts the favourite cities ahead of
 * them and shows them through an indexed, fast-scrolling adapter.
 */
package com.meldevex.android.ui;

import android.app.ProgressDialog;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import com.actionbarsherlock.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.R;
import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.api2.CitiesListRequest;
import com.meldevex.android.model.FavouriteCities;
import com.meldevex.android.model.LiftManager;
import com.meldevex.android.model.SearchLocation;
import com.meldevex.android.model.SearchPreferences;
import com.meldevex.android.util.LocationCallback;
import com.meldevex.android.util.LocationFinder;

import greendroid.widget.item.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CityActivity extends BaseActivity implements LocationCallback {
	public static final String TAG = CityActivity.class.getCanonicalName();

	ListView listView;
	/**
	 * The location being edited; it comes from the preference or LiftManager slot chosen by
	 * pickerType.
	 */
	SearchLocation selectedCity = null;
	private View actionBarView = null;
	/**
	 * Loading spinner kept apart from BaseActivity's progressDialog; created in onResultReady and
	 * updated or cancelled in onLocation.
	 */
	ProgressDialog progressDialog2;
	greendroid.widget.ItemAdapter adapter = null;
	LocationFinder locationUpdater;
	/**
	 * Rows handed to the adapter: favourites first, then searchResults.
	 */
	List<Item> cityItems = new ArrayList<Item>();
	List<HeadedTextItem> searchResults = new ArrayList<HeadedTextItem>();
	/**
	 * Value of the "CityPickerType" extra; it also decides whether favourite rows offer sharing.
	 */
	String pickerType = null;

	/**
	 * Despite their names, cityId and cityName hold the country id and name copied from the temp
	 * location in onResume; they go into every city item and into the favourites list.
	 */
	int cityId = 0;
	String cityName = "";
	private boolean searching = false;

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {

		getResources();

		pickerType = this.getIntent().getStringExtra("CityPickerType");
		String pickerTitle = "";
		
		// Each branch sets the title and loads one slot; a missing slot gets a new empty
		// SearchLocation, stored back so later reads find it.
		if ("search_city_from".equals(pickerType)) {
			pickerTitle = getString(ResourceIds.fromCityTitle);
			SearchPreferences prefs = new SearchPreferences(
					getApplicationContext());
			selectedCity = prefs.getFromLocation();
			if (selectedCity == null) {
				selectedCity = new SearchLocation();
				prefs.saveFromLocation(selectedCity);
			}
		} else if ("search_city_to".equals(pickerType)) {
			pickerTitle = getString(ResourceIds.toCityTitle);
			SearchPreferences prefs = new SearchPreferences(
					getApplicationContext());
			selectedCity = prefs.getToLocation();
			if (selectedCity == null) {
				selectedCity = new SearchLocation();
				prefs.saveToLocation(selectedCity);
			}
		} else if ("lift_city_0".equals(pickerType)) {
			pickerTitle = getString(ResourceIds.startCityTitle);

			selectedCity = LiftManager.getInstance().getSearchParams()
					.getSlot(0);
			if (selectedCity == null) {
				selectedCity = new SearchLocation();
				LiftManager.getInstance().getSearchParams()
						.setSlot(0, selectedCity);
			}
		} else if ("lift_city_1".equals(pickerType)) {
			pickerTitle = getString(ResourceIds.destinationCityTitle);

			selectedCity = LiftManager.getInstance().getSearchParams()
					.getSlot(1);
			if (selectedCity == null) {
				selectedCity = new SearchLocation();
				LiftManager.getInstance().getSearchParams()
						.setSlot(1, selectedCity);
			}
		} else if ("lift_city_2".equals(pickerType)) {
			pickerTitle = getString(ResourceIds.stopoverCityTitle);

			selectedCity = LiftManager.getInstance().getSearchParams()
					.getSlot(2);
			if (selectedCity == null) {
				selectedCity = new SearchLocation();
				LiftManager.getInstance().getSearchParams()
						.setSlot(2, selectedCity);
			}
		} else if ("lift_city_3".equals(pickerType)) {
			pickerTitle = getString(ResourceIds.stopoverCityTitle);

			selectedCity = LiftManager.getInstance().getSearchParams()
					.getSlot(3);
			if (selectedCity == null) {
				selectedCity = new SearchLocation();
				LiftManager.getInstance().getSearchParams()
						.setSlot(3, selectedCity);
			}
		} else if ("lift_city_4".equals(pickerType)) {
			pickerTitle = getString(ResourceIds.stopoverCityTitle);

			selectedCity = LiftManager.getInstance().getSearchParams()
					.getSlot(4);
			if (selectedCity == null) {
				selectedCity = new SearchLocation();
				LiftManager.getInstance().getSearchParams()
						.setSlot(4, selectedCity);
			}
		} else if ("lift_city_5".equals(pickerType)) {
			pickerTitle = getString(ResourceIds.stopoverCityTitle);

			selectedCity = LiftManager.getInstance().getSearchParams()
					.getSlot(5);
			if (selectedCity == null) {
				selectedCity = new SearchLocation();
				LiftManager.getInstance().getSearchParams()
						.setSlot(5, selectedCity);
			}
		} else if ("lift_city_6".equals(pickerType)) {
			pickerTitle = getString(ResourceIds.stopoverCityTitle);

			selectedCity = LiftManager.getInstance().getSearchParams()
					.getSlot(6);
			if (selectedCity == null) {
				selectedCity = new SearchLocation();
				LiftManager.getInstance().getSearchParams()
						.setSlot(6, selectedCity);
			}
		} else if ("lift_reload_city_0".equals(pickerType)) {
			pickerTitle = getString(ResourceIds.startCityTitle);

			selectedCity = LiftManager.getInstance().getOfferParams()
					.getSlot(0);
			if (selectedCity == null) {
				selectedCity = new SearchLocation();
				LiftManager.getInstance().getOfferParams()
						.setSlot(0, selectedCity);
			}
		} else if ("lift_reload_city_1".equals(pickerType)) {
			pickerTitle = getString(ResourceIds.destinationCityTitle);

			selectedCity = LiftManager.getInstance().getOfferParams()
					.getSlot(1);
			if (selectedCity == null) {
				selectedCity = new SearchLocation();
				LiftManager.getInstance().getOfferParams()
						.setSlot(1, selectedCity);
			}
		} else if ("lift_reload_city_2".equals(pickerType)) {
			pickerTitle = getString(ResourceIds.stopoverCityTitle);

			selectedCity = LiftManager.getInstance().getOfferParams()
					.getSlot(2);
			if (selectedCity == null) {
				selectedCity = new SearchLocation();
				LiftManager.getInstance().getOfferParams()
						.setSlot(2, selectedCity);
			}
		} else if ("lift_reload_city_3".equals(pickerType)) {
			pickerTitle = getString(ResourceIds.stopoverCityTitle);

			selectedCity = LiftManager.getInstance().getOfferParams()
					.getSlot(3);
			if (selectedCity == null) {
				selectedCity = new SearchLocation();
				LiftManager.getInstance().getOfferParams()
						.setSlot(3, selectedCity);
			}
		} else if ("lift_reload_city_4".equals(pickerType)) {
			pickerTitle = getString(ResourceIds.stopoverCityTitle);

			selectedCity = LiftManager.getInstance().getOfferParams()
					.getSlot(4);
			if (selectedCity == null) {
				selectedCity = new SearchLocation();
				LiftManager.getInstance().getOfferParams()
						.setSlot(4, selectedCity);
			}
		} else if ("lift_reload_city_5".equals(pickerType)) {
			pickerTitle = getString(ResourceIds.stopoverCityTitle);

			selectedCity = LiftManager.getInstance().getOfferParams()
					.getSlot(5);
			if (selectedCity == null) {
				selectedCity = new SearchLocation();
				LiftManager.getInstance().getOfferParams()
						.setSlot(5, selectedCity);
			}
		} else if ("lift_reload_city_6".equals(pickerType)) {
			pickerTitle = getString(ResourceIds.stopoverCityTitle);

			selectedCity = LiftManager.getInstance().getOfferParams()
					.getSlot(6);
			if (selectedCity == null) {
				selectedCity = new SearchLocation();
				LiftManager.getInstance().getOfferParams()
						.setSlot(6, selectedCity);
			}
		}

		// A country id of 0 means no country is chosen, so the default country id and name are
		// filled in.
		if (selectedCity.countryId == 0) {
			selectedCity.countryId = SearchLocation.defaultCountryId(this);
			selectedCity.countryName = getString(ResourceIds.defaultCountryName);
		}

		SearchPreferences prefs = new SearchPreferences(getApplicationContext());
		// CountryActivity reads its selected country from this temp location, and onResume here
		// reads it back.
		prefs.saveTempLocation(selectedCity);

		// The slot selection above runs before super.onCreate, which registers the activity with
		// the event bus.
		super.onCreate(savedInstanceState);
		setContentView(AttrIds.cityActivity);
		getTitleBar().setTitle(pickerTitle);

		LayoutInflater inflater = getLayoutInflater();
		// The inflated action bar holds the change-country button and the label that onResume
		// updates.
		actionBarView = inflater.inflate(AttrIds.cityActionBar, null);
		if (actionBarView != null) {
			Button tb = (Button) actionBarView
					.findViewById(R.id.change_country_button);
			if (tb != null) {
				tb.setOnClickListener(new OpenCountryListener(this));
			}
		}

		getTitleBar().setCustomView(actionBarView, 0);

		listView = (ListView) findViewById(R.id.cityDialogListView);

		// Row taps go to CitySelectListener, typing goes to CitySearchWatcher, and the search
		// button goes to LoadCitiesClickListener.
		listView.setOnItemClickListener(new CitySelectListener(this));

		EditText input = (EditText) findViewById(R.id.autocomplete_city);
		input.addTextChangedListener(new CitySearchWatcher(this));
		ImageButton ib = (ImageButton) findViewById(R.id.search_city_button);
		ib.setOnClickListener(new LoadCitiesClickListener(this));

		if (selectedCity != null && selectedCity.countryId > 0) {
			int countryId = selectedCity.countryId;
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public final void onLocation(Location l) {
		// A null location ends the wait: the spinner is cancelled, or its reference is dropped if
		// cancel throws IllegalArgumentException.
		if (l == null) {
			try {
				progressDialog2.cancel();
			} catch (IllegalArgumentException e) {
				progressDialog2 = null;
			}

		} else {
			// With a location fix, the spinner stays up and CityLoadTask starts with the latitude
			// and longitude.
			progressDialog2.setMessage(getString(ResourceIds.loadingMessage));
			new CityLoadTask(this, getApplicationContext(), l.getLatitude(),
					l.getLongitude()).execute();
		}

	}

	@Override
	public final void onResultReady(String result, boolean cached, boolean inProgress) {

		// On the first in-progress call a spinner is shown and the method returns without touching
		// the list; later in-progress calls, made while a spinner exists, fall through and rebuild
		// the list from that result.
		if (inProgress) {
			if (progressDialog2 == null) {
				progressDialog2 = new ProgressDialog(this);
				progressDialog2.setCancelable(true);
				progressDialog2.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog2.setMessage(getString(ResourceIds.loadingMessage));
				progressDialog2
						.setOnCancelListener(new FinishOnCancelListener(this));
				try {
					progressDialog2.show();
					return;
				} catch (Exception e) {
					String tag = TAG;
					// If show throws, the error is recorded and the list is still rebuilt below.
					RegistrationStatus.markError();
				}
			}
		} else {
			// A final result closes the spinner before the list is rebuilt.
			if (progressDialog2 != null) {
				progressDialog2.dismiss();
				progressDialog2 = null;
			}
		}

		// Both lists are rebuilt from scratch on every call, so cities from an earlier country do
		// not remain.
		searchResults.clear();
		cityItems.clear();

		// A null or empty result leaves only the favourites in the list.
		if (!TextUtils.isEmpty(result)) {
			try {
				// keys are city ids, values are city names
				JSONObject jobj = new JSONObject(result);
				Iterator keys = jobj.keys();

				Date d1 = new Date();
				while (keys.hasNext()) {
					String key = (String) keys.next();
					int cityId = Integer.parseInt(key);
					String cityName = jobj.getString(key);
					// Each item gets the city id and name plus the current country id and name;
					// for example, {"12":"Bonn"} yields one item with id 12 and name Bonn.
					searchResults
							.add(new HeadedTextItem(cityId, cityName, this.cityId, this.cityName, null));
				}
				Date d2 = new Date();
				String perfomance = "JSON TO HeadedTextItem convert time:"
						+ String.valueOf(d1.getTime() - d2.getTime());
				RegistrationStatus.markSuccess();
			} catch (JSONException e) {
				// On malformed JSON, items parsed before the failure stay in searchResults.
				e.printStackTrace();
			}

			// The order comes from HeadedTextItem's compareTo.
			Collections.sort(searchResults);

		}
		// Only the from and to search pickers offer sharing on favourite rows.
		boolean showShare = pickerType.equals("search_city_from")
				|| pickerType.equals("search_city_to");
		FavouriteCities favCities = new FavouriteCities(this);
		// Favourites are built for the current country and listed ahead of the search results.
		ArrayList<HeadedTextItem> favCities2 = favCities.buildCityList(cityName, cityId, showShare);
		cityItems.addAll(favCities2);
		cityItems.addAll(searchResults);

		// A new adapter is built for each result; the string passed to it lists the index
		// characters: a space, an asterisk, then A to Z.
		adapter = new CityIndexAdapter(this, this, this.cityItems, " *ABCDEFGHIJKLMNOPQRSTUVWXYZ");
		listView.setFastScrollEnabled(true);				
		listView.setAdapter(adapter);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == R.id.menu_change_country) {
			// The change-country menu entry opens CountryActivity; other items return false
			// without calling super.
			startActivity(new Intent(CityActivity.this, CountryActivity.class));
			return true;
		} else {
			return false;
		}
	}

	@Override
	protected void onPause() {
		// Location updates stop before the base class closes the loaders.
		if (locationUpdater != null) {
			locationUpdater.stopUpdates();
		}

		super.onPause();
	}

	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);

	}

	@Override
	protected void onResume() {
		super.onResume();

		// Read on every resume, so a country changed while away is picked up on return.
		SearchPreferences prefs = new SearchPreferences(getApplicationContext());
		SearchLocation location = prefs.getTempLocation();
		cityId = location.countryId;
		cityName = location.countryName;
		if (actionBarView != null) {
			TextView tb = (TextView) actionBarView
					.findViewById(R.id.change_country_label);
			if (tb != null) {
				tb.setText(cityName);
			}
		}
		int selectedId = selectedCity.countryId;
		int newId = location.countryId;

		// The URL depends on the country id, so a different country gives a different URL.
		CitiesListRequest request = new CitiesListRequest(this.cityId);
		String url = request.getUrl();

		// stopLoaders releases and clears the previous loader; without it, the previous country's
		// loader would stay registered next to the new one.
		stopLoaders();
		// Interval 100 and isGet false are passed straight to ContentLoader.
		registerLoader(url, 100, false);
		// Needed because BaseActivity refreshes loaders on its own only in onPostCreate.
		startLoaders();
	}

}
