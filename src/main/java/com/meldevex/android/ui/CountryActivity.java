/*
 * Country picker that reads the selected country id from the temp location and registers a loader
 * for the countries-list URL in onCreate. BaseActivity.onPostCreate then refreshes that loader,
 * and onResult builds the list. A result that is not up to date shows a spinner the first time it
 * arrives, and an up-to-date result closes it. The JSON result maps country ids to names; it is
 * sorted, shown through CountryListAdapter with the selected id, and the list scrolls to the
 * selected country.
 */
package com.meldevex.android.ui;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.ListView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.R;
import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.api2.CountriesListRequest;
import com.meldevex.android.model.SearchLocation;
import com.meldevex.android.model.SearchPreferences;

import greendroid.widget.item.Item;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class CountryActivity extends BaseActivity {
	public static final String TAG = CountryActivity.class.getCanonicalName();
	/**
	 * Spinner kept apart from BaseActivity's progressDialog; it is null whenever no spinner is
	 * showing.
	 */
	ProgressDialog progressDialog3;

	greendroid.widget.ItemAdapter adapter;
	private ListView listView;
	private List<Item> countryItems = new ArrayList<Item>();
	/**
	 * Country id from the temp location; onResult highlights it and scrolls to it.
	 */
	private int selectedId;
	private List<HeadedTextItem> loadedItems = new ArrayList<HeadedTextItem>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(AttrIds.countryActivity);

		getTitleBar().setTitle("");
		// Replaced by a CountryListAdapter on each result.
		adapter = new greendroid.widget.ItemAdapter(this, countryItems);

		SearchLocation location = new SearchPreferences(getApplicationContext())
				.getTempLocation();

		selectedId = location.countryId;

		listView = (ListView) findViewById(R.id.countryDialogListView);

		listView.setOnItemClickListener(new CountrySelectListener(this));

		CountriesListRequest request = new CountriesListRequest();
		String countriesListUrl = request.getUrl();

		registerLoader(countriesListUrl, 100, false);

	}

	@Override
	public final void onResult(String result, int token, boolean upToDate) {

		// The first result that is not up to date shows the spinner and returns early; later ones
		// arriving while the spinner exists are listed anyway.
		if (upToDate) {
			if (progressDialog3 != null) {
				progressDialog3.dismiss();
				progressDialog3 = null;
			}
		} else {
			if (progressDialog3 == null) {
				progressDialog3 = new ProgressDialog(this);
				progressDialog3.setCancelable(true);
				progressDialog3.setProgressStyle(ProgressDialog.STYLE_SPINNER);
				progressDialog3.setMessage(getString(ResourceIds.loadingMessage));
				progressDialog3
						.setOnCancelListener(new CountryCancelListener(this));
				try {
					progressDialog3.show();
					return;
				} catch (Exception e) {
					String tag = TAG;
					// If show fails, the error is recorded and the result is still listed.
					RegistrationStatus.markError();
				}
			}
		}

		// Both lists are rebuilt on each call, so earlier results do not pile up.
		loadedItems.clear();
		countryItems.clear();

		if (!TextUtils.isEmpty(result)) {
			JSONObject jobj;

			try {
				jobj = new JSONObject(result);
				Iterator keys = jobj.keys();
				while (keys.hasNext()) {
					String key = (String) keys.next();
					String name = jobj.getString(key);
					// Keys are country ids as text, and values are the country names.
					loadedItems.add(new HeadedTextItem(name, Integer
							.parseInt(key)));
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			Collections.sort(loadedItems);

		}
		
		countryItems.addAll(loadedItems);
		
		// falls back to the first entry when the selected country is not listed
		int selectedIndex = 0;
		boolean found = false;
		// Counts up to the row whose countryId matches, so a match on the third row gives index 2;
		// the cast holds because every row comes from loadedItems.
		for (Item item : countryItems) {
			HeadedTextItem cli = (HeadedTextItem) item;
			if (cli.countryId == selectedId) {
				found = true;
				break;
			} else {
				selectedIndex++;
			}
		}
		if (!found) {
			selectedIndex = 0;
		}

		
		adapter = new CountryListAdapter(this, this, this.countryItems, selectedId);
		listView.setFastScrollEnabled(true);

		listView.setAdapter(adapter);
		// Scrolls the list so the selected country is in view.
		listView.setSelection(selectedIndex);
	}
}
