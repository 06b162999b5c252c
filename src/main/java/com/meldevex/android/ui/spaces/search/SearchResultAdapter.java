/*
 * Fetches carpool search results page by page and renders them as list rows. loadNextPage builds
 * the query from the stored SearchPreferences and the current page, downloads the response and
 * parses it into the items buffer. onLoadComplete then appends that buffer to the wrapped
 * ArrayAdapter, whose backing list is the same itemList that getView reads. getView draws the
 * loading cell at position itemList.size() and a result row with icons and texts for every earlier
 * position. The page counter advances only when a response holds more than 25 results.
 */
package com.meldevex.android.ui.spaces.search;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldevex.android.R;
import com.meldevex.android.RegistrationStatus;
import com.meldevex.android.model.LiftType;
import com.meldevex.android.model.OptionValue;
import com.meldevex.android.model.SearchPreferences;
import com.meldevex.android.requests.AdvancedSearchRequest;
import com.meldevex.android.ui.BaseLoadingAdapter;
import com.meldevex.android.util.DateHelper;
import com.meldevex.android.util.HttpHelper;
import com.meldevex.android.util.TextNormalizer;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchResultAdapter extends BaseLoadingAdapter {

	private final static String TAG = SearchResultAdapter.class
			.getCanonicalName();

	private final int layoutId = R.layout.search_result_item;
	/**
	 * Same list object given to the wrapped ArrayAdapter, so rows added through that adapter
	 * appear here, and its size marks where the loading cell sits.
	 */
	private ArrayList<SearchResultItem> itemList;
	/**
	 * Last raw response; it is emptied when the server sends [], and onLoadComplete checks it to
	 * tell an empty result from a filled page.
	 */
	private String responseJson = "";
	/**
	 * 1-based page number sent with the next request.
	 */
	private int page = 1;
	private Context context = null;
	/**
	 * Rows parsed from the most recent page only; rebuilt on every loadNextPage call.
	 */
	private ArrayList<SearchResultItem> items = new ArrayList<SearchResultItem>();
	private Handler handler = null;

	public SearchResultAdapter(Context context,
			ArrayList<SearchResultItem> list,
			Handler handler) {
		super(context, new ArrayAdapter<SearchResultItem>(
				context,
				R.layout.list_item_loading,
				android.R.id.text1,
				list));

		this.context = context;
		itemList = list;
		this.handler = handler;
		this.page = 1;

	}

	/**
	 * Reads the preferences afresh on each call, so changes to the saved search apply to the next
	 * page requested; returns true only when the response held more than 25 entries.
	 */
	@Override
	protected final boolean loadNextPage() throws Exception {
		boolean morePages = false;
		int responseLength = 0;

		SearchPreferences search = new SearchPreferences(context);

		boolean hasBooking = search.isBookingOnly();
		boolean womenOnly = search.isWomenOnly();
		boolean hasTrain = search.isLiftTrainOnly();
		boolean anyDate = search.isDateActive();
		OptionValue otherTraveller = search.getSmokingOption();
		LiftType typeTrip = search.getSearchType();

		int departCity = search.getFromLocation().cityId;

		int departCountry = search.getFromLocation().countryId;

		int departRadius = search.getFromLocation().radius;
		// The stored radius is multiplied by ten before sending, e.g. 5 becomes 50; the
		// destination radius below is scaled the same way.
		departRadius = departRadius * 10;

		int destinationCity = search.getToLocation().cityId;

		int destinationCountry = search.getToLocation().countryId;

		int destinationRadius = search.getToLocation().radius;
		destinationRadius = destinationRadius * 10;

		int tolerance = search.getDateTolerance();
		int targetYear = search.getYear();
		int targetMonth = search.getMonth();
		int targetDay = search.getDayOfMonth();

		AdvancedSearchRequest params = new AdvancedSearchRequest();
		params.putParam("type", typeTrip.getValue());

		// search for booking
		params.putParam("booking_active", hasBooking ? 1 : 0);
		// search for women only
		params.putParam("women_only", womenOnly ? 1 : 0);
		// smoking option
		params.putParam("smoking", otherTraveller.getValue());

		// search with departure data
		params.putParam("city_from", departCity);
		params.putParam("country_from", departCountry);
		params.putParam("radius_from", departRadius);

		// search with destination data
		params.putParam("city_to", destinationCity);
		params.putParam("country_to", destinationCountry);
		params.putParam("radius_to", destinationRadius);

		// When the date filter is active the value date is sent, otherwise any_date; year, month
		// and day are sent either way.
		if (anyDate) {
			params.putParam("date", "date");
		} else {
			params.putParam("date", "any_date");
		}

		params.putParam("year", targetYear);
		params.putParam("month", targetMonth);
		params.putParam("day", targetDay);

		// date tolerance
		params.putParam("tolerance", tolerance);

		// search for train only lifts
		params.putParam("lift_train_only", hasTrain ? 1 : 0);

		// page for control loader
		params.putParam("page", page);

		String url = params.getUrl();

		RegistrationStatus.markSuccess();

		// response data
		responseJson = HttpHelper.fetchBody(handler, url);

		if (responseJson != null) {
			// An empty JSON array is turned into an empty string so the paging check below and
			// onLoadComplete treat it as no results.
			if (responseJson.compareTo("[]") == 0) {
				responseJson = "";
			}
		}

		// calculate page and morePages
		if (!TextUtils.isEmpty(responseJson)) {
			JSONArray array = new JSONArray(responseJson);
			responseLength = array.length();
			// E.g. 26 entries set morePages and move page from 1 to 2; 25 or fewer leave page
			// unchanged and end paging.
			if (25 < responseLength) {
				morePages = true;
				page = page + 1;
			} else {
				morePages = false;
			}
		}

		// Cleared before parsing so that onLoadComplete adds only this page's rows.
		items.clear();

		// An empty response makes new JSONArray throw a JSONException, which is caught here and
		// leaves items empty; a missing key partway through also stops the loop, keeping the rows
		// parsed before it.
		try {
			RegistrationStatus.markSuccess();

			JSONArray array = new JSONArray(responseJson);

			for (int i = 0; i < array.length(); i++) {
				JSONObject jsObj = array.getJSONObject(i);
				JSONObject generatedObj = jsObj.getJSONObject("GeneratedLift");
				String date = generatedObj.getString("date");
				String time = generatedObj.getString("time");
				String type = generatedObj.getString("type");
				int currency = generatedObj.getInt("currency");
				String price = generatedObj.getString("price");
				// The noprice text is kept when price is JSON null, which getString returns as the
				// text null; a dash gives an empty price instead.
				String normalizedPrice = context.getString(R.string.noprice);

				if ((price != null) && !price.equals("null")) {
					if (!price.equals("-")) {
						try {
							// Numeric prices are truncated toward zero before formatting, e.g.
							// 12.75 becomes 12; text that does not parse is formatted unchanged.
							double dval = Double.parseDouble(price);
							int ival = (int) dval;
							String sval = String.format("%d", ival);
							normalizedPrice = TextNormalizer.formatPrice(sval,
									currency);
						} catch (NumberFormatException e) {
							normalizedPrice = TextNormalizer.formatPrice(price,
									currency);
						}
					} else {
						normalizedPrice = "";
					}

				}

				String seats = generatedObj.getString("seats");
				String hashId = generatedObj.getString("hash_id");

				JSONObject fromObj = jsObj.getJSONObject("Departure");
				String fromCity = fromObj.getString("city");

				JSONObject toObj = jsObj.getJSONObject("Destination");
				String toCity = toObj.getString("city");

				SearchResultItem item = new SearchResultItem(this);
				item.type = type;
				item.dateTime = generatedObj.getString("display_date_time");
				item.fromCity = fromCity;
				item.toCity = toCity;
				item.price = normalizedPrice;
				String mask = "";

				// The singular mask is used only for exactly 1 seat; the raw seats string fills
				// the mask, while the seats field below keeps the integer, defaulting to 0.
				if (seats.compareTo("1") == 0) {
					mask = context.getString(R.string.process_mask_seats_one);
				} else {
					mask = context.getString(R.string.process_mask_seats);
				}

				item.seatsText = String.format(mask, seats);
				item.seats = generatedObj.optInt("seats", 0);
				// Timestamp derived from the date and time strings; openDetail passes it to the
				// detail screen with the hash id.
				String millis = DateHelper.getMillisString(date, time);
				item.timestamp = DateHelper.millisToSeconds(millis);

				item.hashId = hashId;
				// sequence 0 sets sequenceFirst, which shows the multi-user icon in getView.
				if (generatedObj.getInt("sequence") == 0) {
					item.sequenceFirst = true;
				}

				String bookable = generatedObj.getString("booking_active");

				try {
					// Any positive number counts as bookable, while women-only and train below
					// need exactly 1; non-numeric values give false.
					item.bookingActive = (0 < Integer.parseInt(bookable));
				} catch (NumberFormatException e) {
					item.bookingActive = false;
				}

				String womenOnlyStr = generatedObj.getString("only_women");

				try {
					item.womenOnly = (1 == Integer.parseInt(womenOnlyStr));
				} catch (NumberFormatException e) {
					item.womenOnly = false;
				}

				// A missing premium_member falls back to 0, which hides the premium icon.
				item.premiumLevel = generatedObj.optInt("premium_member", 0);

				String train = generatedObj.getString("train");

				try {
					item.train = (1 == Integer.parseInt(train));
				} catch (NumberFormatException e) {
					item.train = false;
				}

				items.add(item);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}

		return morePages;
	}

	/**
	 * Shows the no_alerts text only when the response was empty and nothing is listed yet, so a
	 * later empty page keeps the earlier rows; a non-empty page clears the status and appends the
	 * parsed rows.
	 */
	@SuppressWarnings("unchecked")
	@Override
	protected final void onLoadComplete() {
		ArrayAdapter<SearchResultItem> arrayAdapter = (ArrayAdapter<SearchResultItem>) 
				getAdapter();

		if (TextUtils.isEmpty(responseJson)) {
			if (arrayAdapter.isEmpty()) {
				// The status is set only when the adapter was created by SearchResultActivity.
				if (context instanceof SearchResultActivity) {
					((SearchResultActivity) context).setStatusText(context
							.getString(R.string.no_alerts));
				}
			}
		} else {
			if (context instanceof SearchResultActivity) {
				((SearchResultActivity) context).setStatusText("");
			}

			for (SearchResultItem item : items) {
				arrayAdapter.add(item);
			}
		}
	}

	/**
	 * Position itemList.size() is the trailing loading cell drawn by the base adapter; every other
	 * position uses a result row layout with a ResultViewHolder kept in the view's tag.
	 */
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		ResultViewHolder holder;
		SearchResultItem item;

		if (itemList.size() == position) {
			// Last list item contains loading cell
			view = super.getView(position, convertView, parent);
		} else {
			if (convertView == null) {
				view = inflater.inflate(layoutId, null);
				holder = new ResultViewHolder();

				holder.sequenceIcon = (ImageView) view
						.findViewById(R.id.result_item_icon_sequence);
				holder.premiumIcon = (ImageView) view
						.findViewById(R.id.result_item_icon_premium);
				holder.womenIcon = (ImageView) view
						.findViewById(R.id.result_item_icon_women);
				holder.trainIcon = (ImageView) view
						.findViewById(R.id.result_item_icon_train);
				holder.activeIcon = (ImageView) view
						.findViewById(R.id.result_item_icon_active);
				holder.dateText = (TextView) view
						.findViewById(R.id.result_item_date_text);
				holder.toText = (TextView) view
						.findViewById(R.id.result_item_to);
				holder.fromText = (TextView) view
						.findViewById(R.id.result_item_from);
				holder.priceText = (TextView) view
						.findViewById(R.id.result_item_price);
				holder.seatsText = (TextView) view
						.findViewById(R.id.result_item_seats);

				view.setTag(holder);
			} else {
				view = convertView;
				// Recycled views reuse the holder from the tag, so each icon's visibility is set
				// again below rather than left over from the previous row.
				holder = (ResultViewHolder) convertView.getTag();
			}

			// Positions below zero or beyond the list return the row unfilled.
			if ((position < 0) || (position >= itemList.size())) {
				return view;
			}

			item = (SearchResultItem) (itemList.get(position));

			if (item != null) {
				// Levels 1 and 2 give the silver icon and 3 gold; higher levels keep the silver
				// default.
				int flag = R.drawable.left_round_icon_silver;

				if (item.sequenceFirst) {
					holder.sequenceIcon
							.setImageResource(R.drawable.multi_user);
					holder.sequenceIcon.setVisibility(View.VISIBLE);
				} else {
					holder.sequenceIcon.setVisibility(View.GONE);
				}

				if (item.premiumLevel > 0) {
					switch (item.premiumLevel) {
					case 1:
					case 2:
						flag = R.drawable.left_round_icon_silver;
						break;
					case 3:
						flag = R.drawable.left_round_icon_gold;
						break;
					default:
						break;
					}

					holder.premiumIcon.setImageResource(flag);
					holder.premiumIcon.setVisibility(View.VISIBLE);
				} else {
					holder.premiumIcon.setVisibility(View.GONE);
				}

				if (item.womenOnly) {
					holder.womenIcon.setImageResource(R.drawable.female_icon);
					holder.womenIcon.setVisibility(View.VISIBLE);
				} else {
					holder.womenIcon.setVisibility(View.GONE);
				}

				if (item.train) {
					holder.trainIcon.setImageResource(R.drawable.bhn_icon);
					holder.trainIcon.setVisibility(View.VISIBLE);
				} else {
					holder.trainIcon.setVisibility(View.GONE);
				}

				if (item.bookingActive) {
					holder.activeIcon.setImageResource(R.drawable.accept_icon);
					holder.activeIcon.setVisibility(View.VISIBLE);
				} else {
					holder.activeIcon.setVisibility(View.GONE);
				}

				holder.dateText.setText(item.dateTime);
				holder.toText.setText(item.fromCity);
				holder.fromText.setText(item.toCity);
				holder.priceText.setText(item.price);
				holder.seatsText.setText(item.seatsText);
			} else {
				// A null entry shows dashes in every text field.
				holder.dateText.setText(" - ");
				holder.toText.setText(" - ");
				holder.fromText.setText(" - ");
				holder.priceText.setText(" - ");
				holder.seatsText.setText(" - ");
			}
		}

		return view;
	}
}
