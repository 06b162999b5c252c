/*
 * Plain holder for one passenger's status, names and information, filled in by PassengerParser.
 */
package com.meldevex.android.booking.details;

import java.util.List;

public final class Passenger {
	int status;
	List<String> names;
	String information;
}
