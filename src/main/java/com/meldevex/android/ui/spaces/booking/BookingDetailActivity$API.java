/*
 * Empty holder class with only a public no-argument constructor.
 */
package com.meldevex.android.ui.spaces.booking;

public final class BookingDetailActivity$API {

	public BookingDetailActivity$API() {}
}
