/*
 * Caches one result row's icon and text views; it is stored as the row view's tag so recycled rows
 * skip repeated findViewById lookups.
 */
package com.meldevex.android.ui.spaces.search;

import android.widget.ImageView;
import android.widget.TextView;

final class ResultViewHolder {

	ImageView sequenceIcon = null;
	ImageView premiumIcon = null;
	ImageView womenIcon = null;
	ImageView trainIcon = null;
	ImageView activeIcon = null;

	TextView toText = null;
	TextView fromText = null;
	TextView dateText = null;
	TextView priceText = null;
	TextView seatsText = null;

}
