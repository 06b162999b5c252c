/*
 * Turns pages of repetitive lifts from the server into list rows for RepetitionsFragment.
 * BaseSearchAdapter calls getQuery for the current page's URL and fetchPage to parse a response
 * into RepetitionItem objects, with status text going to the DataStateListener. It calls
 * isCacheValid to judge a cached body and advance page. getView draws each RepetitionItem from the
 * shared items list with a recycled RepetitionViewHolder; unlike LiftAdapter, it shows no past or
 * upcoming state and only one seats line.
 */
package com.meldevex.android.ui.spaces.home.lifts;

import android.content.Context;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.DrawableIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ResourceIds2;
import com.meldevex.android.api2.RepetitiveLiftsRequest;
import com.meldevex.android.model.LiftPayment;
import com.meldevex.android.ui.BaseSearchAdapter;
import com.meldevex.android.ui.DataStateListener;
import com.meldevex.android.util.DateHelper;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class RepetitionAdapter	extends BaseSearchAdapter
{
	/**
	 * @brief номер текущей страницы
	 */
	private int page = 1;
	
	private ArrayList<RepetitionItem> items;
	
	private final String tag = RepetitionAdapter.class.getCanonicalName();
	
	private final int layoutId = AttrIds.liftListItem;
	
	public RepetitionAdapter(Context context, ArrayList<RepetitionItem> i_items,
			 Handler i_handler, DataStateListener dataStateListener)	
	{
		// The ArrayAdapter holds i_items itself, so items here and the base adapter's data are the
		// same list.
		super(context, new ArrayAdapter<RepetitionItem>(context, AttrIds.listItemText, android.R.id.text1, i_items), true);
    		
		context3 = context;
    		
		handler = i_handler;
    		
		statusListener = dataStateListener;
    
		items = i_items;
    		
		page = 1;
	}

	private Context context3;
	
	private Handler handler = null;

	@Override
	protected final String getQuery() {
		RepetitiveLiftsRequest request = new RepetitiveLiftsRequest(page);
		return request.getUrl();
	}

	@Override
	protected final List fetchPage(String str, boolean error2) {
    	if (!error2)
    	{
    	}
    	
        ArrayList pageItems = new ArrayList();
        
        String err;

        
        // A failed load reports the load-error text and returns an empty page.
        if(error2)
		{
			err = context3.getString(ResourceIds2.loadError);
			statusListener.onError2(err);
		}
		else
		{
			if (!com.google.common.base.Strings.isNullOrEmpty(str) && str.compareTo("[]") != 0)
			{
				// An empty string clears any error or empty-list text once rows arrive.
				statusListener.onError2("");
				
	    		// A missing required key throws JSONException, which ends parsing; elements
	    		// already parsed are kept and returned, and the rest of the page is lost.
	    		try
	    		{
	    			JSONArray array = new JSONArray(str);
	    			
	    			for (int j = 0; j < array.length(); ++j) 
	    			{
	    				// json
	    				JSONObject hash = array.getJSONObject(j);

	    				// liftdata
	    				JSONObject liftObj = hash.getJSONObject("Lift");
	    				
	    				String kind = liftObj.getString("type");
	    				
	    				String date = liftObj.getString("date");
	    				
	    				String time = liftObj.getString("time");
	    				
	    				String dateTime = liftObj.getString("display_date_time");
	    				
	                    int seats = liftObj.optInt("seats", 0);

	    				JSONObject conversationObj = hash.optJSONObject("Conversation");

	    				int pendingCount = 0, 
	    					bookedSeats = 0;
	    				
	                    // pending_bookings and booked_seats default to 0 when Conversation or the
	                    // key is missing or not numeric.
	                    if (conversationObj != null)
	                    {
			                pendingCount = conversationObj.optInt("pending_bookings", 0);
			                
	                    	bookedSeats = conversationObj.optInt("booked_seats", 0);
	                    }
	    				
	    				String hashId = liftObj.getString("hash_id");
	    				
	    				String content = "";
	    				
	    				String departure = hash.getJSONObject("Departure").getString("city");
	    				
	    				String destination = hash.getJSONObject("Destination").getString("city");
	    				
	    				// booking_active is optional here: a missing key gives an empty string,
	    				// Integer.parseInt then fails, and bookingActive keeps its initial value.
	    				String paymentEnabled = liftObj.optString("booking_active");
	    				
	    				RepetitionItem item = new RepetitionItem(this);

	    				item.type = kind;
	    				
	    				item.dateTime = dateTime;
	    				
	    				item.departureCity = departure;

	    				item.destinationCity = destination;

	    				try
	    				{
	    					item.bookingActive = Integer.parseInt(paymentEnabled);
	    				}
	    				catch (NumberFormatException nfe)
	    				{
	    					
	    				}

	    				// The singular format is used only for exactly one seat; 0 and larger
	    				// counts use the plural.
	    				String seatsText = (seats == 1) ? 
											context3.getString(ResourceIds2.seatFormat) :
		        							context3.getString(ResourceIds2.seatsFormat);
	    				
	    				content = String.format(seatsText, seats);
	    				
	    				item.seatsText = content;	    				
	    				
	    				// The raw seat count is kept because openRepetitions passes it on in
	    				// Parameters.
	    				item.seats = seats;

	    				// dateSeconds is stored as the string DateHelper builds from date and
	    				// time, and openRepetitions forwards it.
	    				item.dateSeconds = DateHelper.getSecondsString(date, time);
	    				
	    				item.hashId = hashId;
	    				
	    				item.pendingCount = pendingCount;
	    				
	    				item.bookedSeats = bookedSeats;

		                String activeStatus = liftObj.getString("status");
		                
		                try
		                {
		                	// Only a status that parses to exactly 10 sets confirmed; other values
		                	// and non-numeric text leave the flag untouched.
		                	int sts = Integer.parseInt(activeStatus);
			                if (sts == 10) {
			                	item.confirmed = true;
			                }
		                }
		                catch (NumberFormatException nfe)
		                {
		                	
		                }
	    				
	    				pageItems.add((Object)item);
	    			}
	    		}
	    		catch(JSONException e)
	    		{
	    			e.printStackTrace();
	    		}
			}
			else if (items.isEmpty())
			{
				// nothing to show
	    		err = context3.getString(ResourceIds2.noRepetitions);
	    		statusListener.onError2(err);
			}
		}
        
		return pageItems;
	}

	@Override
	protected final boolean shouldPreload() {
		return true;
	}

	@Override
	protected final boolean isCacheValid(String html, boolean expired) {
		
        // Returns true only for an unexpired cache that parses as an array of more than 25
        // entries, and then page also advances. Example: 26 entries return true and move page from
        // 1 to 2; 25 entries, "[]" or bad JSON return false and leave page unchanged.
        boolean isCacheValid = false;

        if (!expired)
        {
        	if (!com.google.common.base.Strings.isNullOrEmpty(html) && html.compareTo("[]") != 0)
    		{
				JSONArray array = null;
				try
				{
					array = new JSONArray(html);
				}
				catch (JSONException e)
	    		{
					
	    		}
				if (array != null && 25 < array.length())
                {
					// next page...
                	isCacheValid = true;
                	++page;
                }
            }
        }
        return isCacheValid;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// The slot one past the last item is left to BaseSearchAdapter to draw.
		if(items.size() == position)
		{
			return super.getView(position, convertView, parent);
		}
		
		RepetitionViewHolder holder;
		View row = convertView;
	
		// A fresh row is inflated and its child views are looked up once and kept in the tag;
		// recycled rows reuse that holder, so each field below must be reset on every call.
		if (convertView == null)
	       	{
			row = inflater.inflate(layoutId, null);
	
			holder = new RepetitionViewHolder();
	
			holder.statusIcon = (ImageView)row.findViewById(ResourceIds.statusIcon);
			holder.statusIcon.setVisibility(View.VISIBLE);
	
			holder.paymentIcon = (ImageView)row.findViewById(ResourceIds.paymentIcon);
	
			holder.pendingCount = (TextView)row.findViewById(ResourceIds.pendingCount);
			holder.dateTime = (TextView)row.findViewById(ResourceIds.dateTime);
			holder.departureCity = (TextView)row.findViewById(ResourceIds.departureCity);
			holder.destinationCity = (TextView)row.findViewById(ResourceIds.destinationCity);
			holder.seatsText = (TextView)row.findViewById(ResourceIds.seatsText);
			row.setTag(holder);
		}
		else
		{
			holder = (RepetitionViewHolder)convertView.getTag();
		}
	
	    if(position >= 0 && position < items.size())
	    {
	        RepetitionItem item = items.get(position);
	        if (item != null)
	        {
	        	if (item.confirmed)
	        	{
	        		// confirmed
	        		holder.statusIcon.setImageResource(DrawableIds.statusConfirmed);
	        	}
	        	else
	        	{
	        		// not confirmed
	        		holder.statusIcon.setImageResource(DrawableIds.statusUnconfirmed);
	        	}
	        	
	        	// The payment icon shows only when bookingActive equals the cash or PayPal value
	        	// of LiftPayment; every other value hides it.
	        	if (LiftPayment.enLiftPayment_Cash.getValue() == item.bookingActive ||
	        		LiftPayment.enLiftPayment_Paypal.getValue() == item.bookingActive)
	        	{
	        		holder.paymentIcon.setVisibility(View.VISIBLE);
	        		holder.paymentIcon.setImageResource(DrawableIds.payment);
	        	}
	        	else
	        	{
	        		// none
	        		holder.paymentIcon.setVisibility(View.GONE);
	        	}
	        	
	        	holder.dateTime.setText(item.dateTime);
	        	holder.departureCity.setText(item.departureCity);
	        	holder.destinationCity.setText(item.destinationCity);
	        	holder.seatsText.setText(item.seatsText);
	

	        	// The pending badge appears only for a positive count; zero hides it, so a
	        	// recycled row shows no stale number.
	        	if (item.pendingCount > 0)
	        	{
	        		holder.pendingCount.setVisibility(View.VISIBLE);
	        		String text = "" + item.pendingCount;
	        		holder.pendingCount.setText(text);
	        	}
	        	else
	        	{
	        		holder.pendingCount.setVisibility(View.GONE);
	        	}
	        }
	        else
	        {
	        	// A null item gets placeholder dashes in its text fields.
	        	holder.dateTime.setText(" - ");
	        	holder.departureCity.setText(" - ");
	        	holder.destinationCity.setText(" - ");
	        	holder.seatsText.setText(" - ");
	        }
      }
	    
      return row;
	}	
}
