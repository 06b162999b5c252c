package com.meldevex.android.ui.spaces.home.lifts;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the child views of one list row so findViewById runs only when the row is inflated.
 */
final class RepetitionViewHolder
{
	TextView pendingCount;
	
	TextView dateTime;
	
	TextView departureCity;
	
	TextView destinationCity;
	
	TextView seatsText;
	
	/**
	 * @brief icon representing current lift status
	 */
	ImageView statusIcon;
    
	/**
	 * @brief icon representing payment type on a lift
	 */
	ImageView paymentIcon;
}
