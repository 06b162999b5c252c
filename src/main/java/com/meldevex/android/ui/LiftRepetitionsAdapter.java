/*
 * Loads the repeated dates of one lift from the server and shows them as list rows. loadNextPage
 * runs first: it carries out any action queued in the activity's pendingAction, fetches the
 * repetitions JSON into responseJson and reports whether another page follows. onLoadComplete then
 * turns that JSON into RepetitionItem objects and adds them to the wrapped ArrayAdapter. getView
 * draws each item through a ViewHolder cached on the row. The list given to the constructor is
 * shared between the wrapped ArrayAdapter and getView.
 */
package com.meldevex.android.ui;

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
import com.meldevex.android.model.CPSettings;
import com.meldevex.android.model.LiftPayment;
import com.meldevex.android.model.MessageSender;
import com.meldevex.android.api2.ViewRepetitiveRequest;
import com.meldevex.android.util.DateHelper;
import com.meldevex.android.util.HttpHelper;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiftRepetitionsAdapter extends BaseLoadingAdapter {
	
	final LiftRepetitionsActivity activity;
	private final String TAG2 = LiftRepetitionsAdapter.class.getCanonicalName();

	private final int layoutResId = R.layout.list_item_repetition;

	private String responseJson = "";
	private Context context2;
	private ArrayList<RepetitionItem> items;

	private int pageNumber = 1;

	/**
	 * The same items list backs the wrapped ArrayAdapter, which keeps the list it is given. Items
	 * added through that adapter in onLoadComplete are therefore the ones getView reads by
	 * position.
	 */
	public LiftRepetitionsAdapter(LiftRepetitionsActivity activity, Context context, ArrayList items) {
		super(context, new ArrayAdapter<RepetitionItem>(context, R.layout.list_item_repetition_text, android.R.id.text1, items));
		this.activity = activity;
		
		this.context2 = context;
		this.items = items;
		
		pageNumber = 1;
	}

	@Override
	protected boolean loadNextPage() throws JSONException {
		// While no user data is stored in the settings, nothing is fetched and false is returned.
		boolean result = false;

		if (!TextUtils.isEmpty(CPSettings.getPreference("user_data"))) {
			//---process proposed action 
			if (activity.pendingAction != null) {
				// Action 1, queued by RepetitionConfirmListener, sends a message for the chosen
				// hash id and timestamp before the list is fetched. Any other action value is
				// ignored.
				switch (activity.pendingAction.action) {
					case 1:
						MessageSender.sendMessage(activity.pendingAction.hashId, activity.pendingAction.timestamp, activity.handler);
						break;
	
					default:
						break;
				}
			}
			// Cleared after one pass, so a queued action is sent once even when the list is loaded
			// again.
			activity.pendingAction = null;
			
			//---load list
			ViewRepetitiveRequest collector = new ViewRepetitiveRequest(activity.parameters.hashId);
			responseJson = HttpHelper.fetchBodyWithAuth((Handler) null, collector.getUrl(), CPSettings.getPreference("user_login"), CPSettings.getPreference("user_password"));
	
			RegistrationStatus.markSuccess();

			//---enable next page loading if JSON data has more than 25 elements
			if (!TextUtils.isEmpty(responseJson)) {
				JSONArray array = new JSONArray(responseJson);
				// More than 25 entries counts as a full page. With 26 entries this returns true
				// and pageNumber goes from 1 to 2; with 25 or fewer it returns false. A body that
				// is not a JSON array throws JSONException to the caller.
				if (array.length() > 25) {
					result = true;
					pageNumber++;
				}
			}
		}
		
		return result;
	}

	@Override
	protected void onLoadComplete() {
		// if response data available
		if (!TextUtils.isEmpty(responseJson)) {

			try {
				RegistrationStatus.markSuccess();
				
				// create JSONrepresentation of result
				JSONArray array = new JSONArray(responseJson);
				ArrayAdapter<RepetitionItem> adapter = (ArrayAdapter<RepetitionItem>) getAdapter();
				
				String date, time, hashId, departureName, destinationName;
				RepetitionItem item;
				JSONObject offerObject, lift;
				JSONObject convObject;
				Boolean available;
				int maxSeats, bookedSeats, freeSeats, pendingCount;
				
				// for every item in JSON result create java object
				for (int i = 0; i < array.length(); i++) {
					// Each entry needs Lift, Departure and Destination objects with the keys read
					// below. A missing one makes getJSONObject or getString throw, which ends the
					// loop; entries added before that stay in the list.
					offerObject = array.getJSONObject(i);
					
					lift = offerObject.getJSONObject("Lift");
					date = lift.getString("date");
					time = lift.getString("time");
					hashId = lift.getString("hash_id");
					// The exception flag is stored inverted as available, so exception true gives
					// the deactivated status icon.
					available = lift.getBoolean("exception");
					maxSeats = lift.optInt("seats", 0);
					convObject = offerObject.optJSONObject("Conversation");
					
					pendingCount = 0;
					if (convObject != null) {
						// reservations info
						String bookedConv = convObject.optString("booked_seats");
						// booked_seats may come as a string or as a number; the string form is
						// tried first. A non-numeric string falls back to the numeric form.
						if (!TextUtils.isEmpty(bookedConv)) {
							try {
								bookedSeats = Integer.parseInt(bookedConv);
							} catch (NumberFormatException e) {
								bookedSeats = convObject.optInt("booked_seats", 0);
							}
						} else {
							bookedSeats = convObject.optInt("booked_seats", 0);
						}						
						
						pendingCount = convObject.optInt("pending_bookings", 0);
					} else {
						bookedSeats = 0;
					}

					// Example: seats 4 with booked_seats "3" gives 1 free seat. Without a
					// Conversation object, booked is 0 and all 4 seats count as free.
					freeSeats = maxSeats - bookedSeats;
					
					departureName = offerObject.getJSONObject("Departure").getString("city");
					destinationName = offerObject.getJSONObject("Destination").getString("city");
					
					item = new RepetitionItem(this);
					item.date = DateHelper.formatDateLabel(date, time);
					item.departure = departureName;
					item.destination = destinationName;
					
					// Paid lifts get a free-seats text and a total-seats line. Unpaid lifts get
					// only the seat count: singular wording when it is exactly 1, plural
					// otherwise, including 0.
					item.paid = activity.parameters.payment > LiftPayment.enLiftPayment_Undefined.getValue();
					if (item.paid) {
						item.seatsText = String.format(activity.getString(R.string.repetition_item_format_seats), freeSeats);
						item.totalSeatsText = String.format(activity.getString(R.string.repetition_item_format_seats_total), maxSeats);
					} else {
						String formatIncognito = maxSeats == 1 ? context2.getString(R.string.repetition_item_format_seat) : context2.getString(R.string.repetition_item_format_seats_plural);
						item.seatsText = String.format(formatIncognito, maxSeats);
					}
					
					try {
						item.available = !available;
					} catch (Exception e) {}
					
					// Stored in seconds: the parsed date and time in milliseconds, divided by
					// 1000.
					item.timestamp = Long.toString(DateHelper.getDateTimeMillis(date, time) / 1000L);
					item.hashId = hashId;
					item.pendingCount = pendingCount;
					item.bookedCount = bookedSeats;
					
					adapter.add(item);
				}
			} catch (JSONException e) {
				// A parse error is only logged. It stops adding further entries and leaves
				// responseJson unchanged.
				e.printStackTrace();
			}
		}
	}
	
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view;
		
		// The row one past the last item is left to the base adapter to draw.
		if (this.items.size() == position) {
			return super.getView(position, convertView, parent);
		}
		
		ViewHolder holder;
		
		// New rows are inflated and their child views cached in a ViewHolder tag; recycled rows
		// reuse that holder. Because of this, each visibility and text set below is set in both
		// branches so that no value from a previous item carries over.
		if (convertView == null) {

			RegistrationStatus.markSuccess();
			
			view = inflater.inflate(layoutResId, null);
			
			RegistrationStatus.markSuccess();
			
			holder = new ViewHolder();
			holder.statusIcon = (ImageView) view.findViewById(R.id.status_icon);
			holder.statusIcon.setVisibility(View.VISIBLE);
			holder.extraIcon = (ImageView) view.findViewById(R.id.extra_payment_icon);
			holder.seatsBadge = (TextView) view.findViewById(R.id.seats_count_badge);
			holder.dateView = (TextView) view.findViewById(R.id.lift_date);
			holder.departureView = (TextView) view.findViewById(R.id.lift_departure);
			holder.destinationView = (TextView) view.findViewById(R.id.lift_destination);
			holder.priceView = (TextView) view.findViewById(R.id.lift_price);
			holder.detailView = (TextView) view.findViewById(R.id.lift_price_details);

			RegistrationStatus.markSuccess();
			
			view.setTag(holder);
		} else {
			view = convertView;
			holder = (ViewHolder) convertView.getTag();
		}
		
		if (position >= 0 && position < this.items.size()) {
			RepetitionItem item = this.items.get(position);
			
			if (item != null) {
				if (item.available) {
					holder.statusIcon.setImageResource(R.drawable.status_item);
				} else {
					holder.statusIcon.setImageResource(R.drawable.status_item_deactivated);
				}

				if (item.paid) {
					holder.extraIcon.setVisibility(View.VISIBLE);
					holder.extraIcon.setImageResource(R.drawable.icon_paid_item_small);
				} else {
					holder.extraIcon.setVisibility(View.GONE);
				}
				
				holder.dateView.setText(item.date);
				holder.departureView.setText(item.departure);
				holder.destinationView.setText(item.destination);
				holder.priceView.setText(item.seatsText);

				// The badge shows the number of pending bookings and is hidden when there are
				// none.
				if (item.pendingCount > 0) {
					holder.seatsBadge.setVisibility(View.VISIBLE);
					holder.seatsBadge.setText("" + item.pendingCount);
				} else {
					holder.seatsBadge.setVisibility(View.GONE);
				}
				
				if (item.paid) {
					holder.priceView.setText(item.seatsText);
					holder.detailView.setText(item.totalSeatsText);
					holder.detailView.setVisibility(View.VISIBLE);
				} else {
					holder.priceView.setText(item.seatsText);
					holder.detailView.setVisibility(View.GONE);
				}
			} else {
				// A null entry shows dashes in the four text fields.
				holder.dateView.setText(" - ");
				holder.departureView.setText(" - ");
				holder.destinationView.setText(" - ");
				holder.priceView.setText(" - ");
			}
		}
		
		RegistrationStatus.markSuccess();
		
		return view;
	}
}
