package com.meldevex.android.ui.spaces.home.lifts;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * Caches the child views of one single-lift row, including the booked-seats text used by paid
 * lifts.
 */
final class LiftViewHolder
{
	TextView pendingCount;
	
	TextView dateTime;
	
	TextView departureCity;
	
	TextView destinationCity;
	
	TextView seatsText;
	
	TextView bookedText;
	
	/**
	 * @brief icon representing current lift status
	 */
	ImageView statusIcon;
    
	/**
	 * @brief icon representing payment type on a lift
	 */
	ImageView paymentIcon;
}
