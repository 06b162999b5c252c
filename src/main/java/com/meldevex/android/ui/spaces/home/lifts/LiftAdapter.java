/*
 * Turns pages of single lifts fetched from the server into list rows. BaseSearchAdapter drives the
 * paging: getQuery builds the URL for the current page, and fetchPage parses a response into
 * LiftItem objects and reports status text through the DataStateListener. isCacheValid judges
 * whether a cached body is full enough to move on, and advances page as a side effect. getView
 * then draws each LiftItem from the shared items list with a recycled LiftViewHolder, and leaves
 * the slot one past the last item to the base class.
 */
package com.meldevex.android.ui.spaces.home.lifts;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.DrawableIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ResourceIds2;
import com.meldevex.android.api2.SingleLiftsRequest;
import com.meldevex.android.ui.BaseSearchAdapter;
import com.meldevex.android.ui.DataStateListener;
import com.meldevex.android.util.DateHelper;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LiftAdapter extends BaseSearchAdapter
{
	/**
	 * @brief номер текущей страницы
	 */
	private int page = 1;
     
	private Context context4;
	
	/**
	 * The same list the wrapped ArrayAdapter shows; fetchPage checks it for emptiness and getView
	 * reads rows from it by position.
	 */
	private List<LiftItem> items;
	
	private final String tag = LiftAdapter.class.getCanonicalName();
	
	private final int layoutId = AttrIds.liftListItem;
	
	public LiftAdapter(Context context, List<LiftItem> i_items,
			 Handler i_handler22, DataStateListener i_dataStateListener)
	{
    		// The ArrayAdapter keeps a reference to i_items rather than a copy, so the base
    		// adapter and items always see the same list.
    		super(context, new ArrayAdapter<LiftItem>(context, AttrIds.listItemText, android.R.id.text1, i_items), true);
    		
		context4 = context;
    		
		statusListener = i_dataStateListener;
    
		items = i_items;
    		
		page = 1;
    		
		handler = i_handler22;
	}
		
	private Handler handler = null;
	
	@Override
	protected final String getQuery() {
		// The page number goes into the request, so a call made after isCacheValid advanced page
		// asks for the following page.
		SingleLiftsRequest request = new SingleLiftsRequest(page);
		
		return request.getUrl();
	}

	@Override
	protected final List fetchPage(String str, boolean error2) {
		
    	if (!error2)
    	{
    		new SingleLiftsRequest(page);
    	}
    	
        ArrayList<LiftItem> pageItems = new ArrayList<LiftItem>();
        
        String err;

        // A failed load reports the load-error text and returns an empty page.
        if(error2)
		{
			err = context4.getString(ResourceIds2.loadError);
			statusListener.onError2(err);
		}
		else if (com.google.common.base.Strings.isNullOrEmpty(str) || str.compareTo("[]") == 0)
		{
			// An empty or "[]" answer shows the no-lifts text only while nothing is loaded yet; an
			// empty later page leaves the current rows and status as they are.
			if (items.isEmpty())
			{
				// nothing to show
		    		err = context4.getString(ResourceIds2.noLifts);
		    		statusListener.onError2(err);
			}
		}
		else
		{
			// An empty string clears any earlier error or empty-list text once real data arrives.
			statusListener.onError2("");
			
			// getJSONObject and getString throw on a missing key, which ends the loop; elements
			// parsed before the bad one are still returned and the rest of the page is dropped.
			try
			{
				JSONArray array = new JSONArray(str);
		    			
				for (int j = 0; j < array.length(); ++j)
				{
			    		JSONObject hash = array.getJSONObject(j);
	
			    		// liftdata
			    		JSONObject liftObj = hash.getJSONObject("Lift");
				    		
			    		String kind = liftObj.getString("type");
				    		
					String date = liftObj.getString("date");
					String time = liftObj.getString("time");
					String paymentEnabled     = liftObj.getString("booking_active");
                    // seats is optional and counts as 0 when it is absent or not a number.
                    int seats = liftObj.optInt("seats", 0);
				    		
					// Without a Conversation object the booked and pending counts stay 0.
					JSONObject conversationObj = hash.optJSONObject("Conversation");

					int pendingCount = 0,
					bookedSeats = 0;
					
					int seatsLeft = 0;
					
		            if (conversationObj != null)
		            {
		            String strSeats = conversationObj.optString("booked_seats");
		            
		            // booked_seats is read as a string first; text that is not an integer falls back to the numeric form.
		            try
		            {
		            bookedSeats = !TextUtils.isEmpty(strSeats) ? Integer.parseInt(strSeats) : conversationObj.optInt("booked_seats", 0); 
		            
		            }
		            catch (NumberFormatException nfe)
		            {
		            bookedSeats = conversationObj.optInt("booked_seats", 0);
		            }
		            pendingCount = conversationObj.optInt("pending_bookings", 0);
		            }
					
					// Example: seats 4 and booked_seats "3" give seatsLeft 1.
					seatsLeft = seats - bookedSeats;
					
					String hashId = liftObj.getString("hash_id");
					
					String departure = hash.getJSONObject("Departure").getString("city");
					String destination = hash.getJSONObject("Destination").getString("city");
					
					String content = "";
	

					LiftItem item = new LiftItem(this);

					item.type = kind;
					// isDriver is true only for the exact text "b"; any other type, case variants
					// included, gives false.
					item.isDriver = "b".equals(kind);
		    			
					item.dateTime = liftObj.getString("display_date_time");
					item.departureCity = departure;
					item.destinationCity = destination;
					
					try
					{
						// Any positive value enables payment, while 0 or a negative value does
						// not; non-numeric text leaves paymentEnabled as LiftItem set it.
						int bookingActive = Integer.parseInt(paymentEnabled);
						item.paymentEnabled = bookingActive > 0;
					}
					catch (NumberFormatException nfe)
					{
					}
					
					// With payment on, two lines are built: free seats in seatsText and the total
					// seat count in bookedText. For seats 4 and booked 3, the formats are filled
					// with 1 and 4.
					if (item.paymentEnabled)
					{
						// free seats
						String seatsText = context4.getString(ResourceIds2.availableSeatsFormat);
						content = String.format(seatsText, seatsLeft);
						item.seatsText = content;
						// all seats
						seatsText = context4.getString(ResourceIds2.bookedSeatsFormat);
						content = String.format(seatsText, seats);
						item.bookedText = content;
					}
					else
					{
						// Without payment only one line is built, using the singular format for
						// exactly one seat and the plural one otherwise, 0 included.
						String seatsText = (seats == 1) ? 
								context4.getString(ResourceIds2.seatFormat) :
								context4.getString(ResourceIds2.seatsFormat);
						content = String.format(seatsText, seats);
						item.seatsText = content;
					}
		    	
					long dateSeconds = DateHelper.getDateTimeSeconds(date, time);
				
					item.dateSeconds = String.valueOf(dateSeconds);
				
					item.hashId = hashId;
				
					item.pendingCount = pendingCount;
				
					item.bookedSeats = bookedSeats;
					
					// Both sides are in seconds, the current time in milliseconds divided by 1000;
					// a start equal to the current second still counts as upcoming.
					if (new Date().getTime()/1000 > dateSeconds)
					{
						// past lift
					}
					else
					{
						// upcoming, so it can still be deleted
						item.upcoming = true;
						item.canDelete = true;
					}
				
			        	String activeStatus = liftObj.getString("status");
			    		
			    		try
			    		{
			    			// Only a status that parses to exactly 10 sets confirmed; other
			    			// numbers and non-numeric text leave the flag untouched.
			    			int sts = Integer.parseInt(activeStatus);
						if (sts == 10) {
							item.confirmed = true;
						}
			    		}
			    		catch (NumberFormatException nfe){ }
				
					pageItems.add(item);
				}
			}
			catch(JSONException e)
			{
				e.printStackTrace();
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
		
        // Returns true only when the cache has not expired and holds a JSON array of more than 25
        // entries, and then page also advances. Calling it twice for the same body therefore
        // advances page twice. Example: 26 entries return true and move page from 1 to 2, while 25
        // entries, an unparseable body or "[]" return false and leave page alone.
        boolean isCacheValid = false;
        
        if (!expired)
        {
        	if (!TextUtils.isEmpty(html) && html.compareTo("[]") != 0)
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
	public View getView(int i, View view, ViewGroup viewgroup)
	{
		// The position one past the last item belongs to BaseSearchAdapter, which draws that row
		// itself.
		if(items.size() == i)
		{
			return super.getView(i, view, viewgroup);
		}
			LiftViewHolder holder;
			View row = view;
		
			// A new row is inflated and its child views are looked up once, then stored as the
			// row's tag; recycled rows reuse the tag. Each field below must therefore be set on
			// every call, or a recycled row keeps the previous item's state.
			if (view == null)
		    	{
				row = inflater.inflate(layoutId, null);
		
				holder = new LiftViewHolder();
		
				holder.statusIcon = (ImageView)row.findViewById(ResourceIds.statusIcon);
				holder.statusIcon.setVisibility(View.VISIBLE);
		
				holder.paymentIcon = (ImageView)row.findViewById(ResourceIds.paymentIcon);
		
				holder.pendingCount = (TextView)row.findViewById(ResourceIds.pendingCount);
				holder.dateTime = (TextView)row.findViewById(ResourceIds.dateTime);
				holder.departureCity = (TextView)row.findViewById(ResourceIds.departureCity);
				holder.destinationCity = (TextView)row.findViewById(ResourceIds.destinationCity);
				holder.seatsText = (TextView)row.findViewById(ResourceIds.seatsText);
				holder.bookedText = (TextView)row.findViewById(ResourceIds.bookedText);
				row.setTag(holder);
			}
			else
			{
				holder = (LiftViewHolder)view.getTag();
			}
		
			if(i >= 0 && i < items.size())
			{
				LiftItem item = items.get(i);
			
				if (item != null)
				{
					// The status icon picks one of four images from the two flags, upcoming and
					// confirmed.
					if (item.upcoming)
					{
						// upcoming
						if (item.confirmed)
						{
							// upcoming and confirmed
							holder.statusIcon.setImageResource(DrawableIds.statusConfirmed);
						}
						else
						{
			        			// not confirmed
							holder.statusIcon.setImageResource(DrawableIds.statusUnconfirmed);
						}
					}
					else
					{
						// past
						if (item.confirmed)
						{
			        			// travelled and confirmed
							holder.statusIcon.setImageResource(DrawableIds.statusPastConfirmed);
						}
						else
						{
			        			// travelled, not confirmed
							holder.statusIcon.setImageResource(DrawableIds.statusPastUnconfirmed);
						}
					}
					
			        if (item.paymentEnabled)
			        {
		        		holder.paymentIcon.setVisibility(View.VISIBLE);
		        		holder.paymentIcon.setImageResource(DrawableIds.payment);
			        }
		        	else
		        	{
		        		// none
		        		holder.paymentIcon.setVisibility(View.GONE);
		        	}
			        
			        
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
			        
			        holder.dateTime.setText(item.dateTime);
			        holder.departureCity.setText(item.departureCity);
			        holder.destinationCity.setText(item.destinationCity);
			        
			        // bookedText only has content when payment is on, so it is hidden in the other
			        // case.
			        if (item.paymentEnabled)
			        {
			        	holder.seatsText.setText(item.seatsText);
			        	holder.bookedText.setText(item.bookedText);
			        	holder.bookedText.setVisibility(View.VISIBLE);
			        }
			        else
			        {
			        	holder.seatsText.setText(item.seatsText);
			        	holder.bookedText.setVisibility(View.GONE);
			        }
				}
				else
				{
					// A null item gets placeholder dashes in its text fields.
					holder.dateTime.setText(" - ");
		        	holder.departureCity.setText(" - ");
		        	holder.destinationCity.setText(" - ");
		        	holder.seatsText.setText(" - ");
		        	holder.bookedText.setVisibility(View.GONE);
				}
		    	}
			
			    return row;
		
	}
}
