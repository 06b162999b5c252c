/*
 * Looks up cities near a coordinate in the background and lets the user pick one. doInBackground
 * builds the request URL from latitude and longitude, fetches the body through HttpHelper, and
 * parses each array entry's City and Country objects into a CountryListItem. Results are stored in
 * the cities field rather than returned. onPostExecute dismisses the activity's progress dialog
 * and lists the city names in a themed dialog. CityPickListener then reads cities by the tapped
 * index, so dialog order must match list order.
 */
package com.meldevex.android.ui;

import android.app.AlertDialog;
import android.content.Context;
import android.os.AsyncTask;
import android.text.TextUtils;
import android.view.ContextThemeWrapper;

import com.meldevex.android.StringIds;
import com.meldevex.android.StyleIds;
import com.meldevex.android.api2.CitiesByLocationRequest;
import com.meldevex.android.util.HttpHelper;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class CityLoadTask extends AsyncTask<String, Void, Object> {

    /**
     * Stays null when the body is empty or the array cannot be opened. It is filled on the worker
     * thread and read on the UI thread after the task completes.
     */
    List<CountryListItem> cities;
    private final String logTag = CityLoadTask.class.getCanonicalName();
    private Context context;
    private double latitude;
    private double longitude;
    final CityActivity activity;

    public CityLoadTask(final CityActivity initActivity,Context ctx, double latitude, double longitude) {
        super();
        this.activity = initActivity;
        this.context = ctx;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    /**
     * Always returns null; the outcome lives only in the cities field.
     */
    private Object fetchCities() {

        String url = (new CitiesByLocationRequest(this.latitude, this.longitude)).getUrl();
        String body = HttpHelper.fetchBody(this.activity.handler, url);
        // A null or empty body skips parsing, so cities stays null and no dialog appears.
        if (!TextUtils.isEmpty(body)) {
            try {
                JSONArray array = new JSONArray(body);
                // The list is created before the loop. A JSONException on a later entry keeps the
                // earlier ones: if the third entry lacks "Country", the dialog offers the first
                // two cities.
                this.cities = new ArrayList();

                for(int index = 0; index < array.length(); ++index) {
                    JSONObject entry = array.getJSONObject(index);
                    JSONObject city = entry.getJSONObject("City");
                    String cityName = city.getString("city");
                    int cityId = city.getInt("id");
                    JSONObject country = entry.getJSONObject("Country");
                    String countryName = country.getString("description");
                    int countryId = country.getInt("id");
                    List items = this.cities;
                    // The items are built with a null fifth argument.
                    items.add(new CountryListItem(cityId, cityName, countryId, countryName, (String)null));
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        return null;
    }

    @Override
    protected Object doInBackground(String... unused) {
        return fetchCities();
    }

    @Override
    protected void onPostExecute(final Object unused) {

        // All post-processing, including the city dialog, runs only when the progress dialog field
        // is non-null. If cancel throws IllegalArgumentException, the field is nulled and the list
        // is still shown.
        if (this.activity.progressDialog2 != null) {
            try {
                this.activity.progressDialog2.cancel();
            } catch (IllegalArgumentException ioe) {
                this.activity.progressDialog2 = null;
            }

            if (this.cities != null) {
                ArrayList items = new ArrayList();

                CountryListItem item;
                // Names are collected in list order, so dialog position i corresponds to
                // cities.get(i).
                for (Iterator iterator = this.cities.iterator(); iterator.hasNext(); items.add(item.cityName)) {
                    item = (CountryListItem) iterator.next();
                }

                CharSequence[] names = (CharSequence[]) items.toArray(new CharSequence[items.size()]);
                // The dialog is not shown for an activity that is finishing.
                if (this.activity != null && !this.activity.isFinishing()) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(this.activity, StyleIds.dialogTheme));
                    builder.setTitle(this.activity.getString(StringIds.cityChoiceTitle));
                    builder.setItems(names, new CityPickListener(this));
                    builder.create().show();
                }
            }
        }

    }

    @Override
    protected void onPreExecute() {
    }
}
