/*
 * Caches the child views of one repetition row, so LiftRepetitionsAdapter.getView looks them up
 * once per inflated row.
 */
package com.meldevex.android.ui;

import android.widget.ImageView;
import android.widget.TextView;

final class ViewHolder {
	ImageView statusIcon;
	ImageView extraIcon;
	TextView seatsBadge;
	TextView dateView;
	TextView departureView;
	TextView destinationView;
	TextView priceView;
	TextView detailView;
}
