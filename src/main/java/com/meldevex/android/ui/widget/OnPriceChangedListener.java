package com.meldevex.android.ui.widget;

/**
 * Callback interface to update price for trip.
 *
 */
public interface OnPriceChangedListener {
	/**
	 * Called when price changed on {@link LiftPriceDialog}.
	 * @param price current selected price.
	 */
	public void onPriceChanged(int price);
}
