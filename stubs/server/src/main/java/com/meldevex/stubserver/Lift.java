// Stand-in for the app's REST server, used by the tests and the start: a lift offer or request.
package com.meldevex.stubserver;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * A stored lift, with the fields of the app's lift form. A single lift has a date; a regular lift
 * has none and runs on its weekdays. Tests and other areas read and add lifts through the Store.
 */
public final class Lift {

	public String hashId;

	/** "b" an offer, "s" a request. */
	public String type = "b";

	/** The hash id of the user who posted it. */
	public String userHashId;

	/** City ids of the route: departure, the stops, destination. */
	public final List<Integer> cityIds = new ArrayList<Integer>();

	/** "yyyy-MM-dd" of a single lift; null for a regular lift. */
	public String date;

	/** "HH:mm". */
	public String time = "08:00";

	/** The weekdays a regular lift runs on, Monday first. */
	public final boolean[] days = new boolean[7];

	public boolean biweekly;

	public boolean evenWeek;

	public int seats = 1;

	/** Per seat, in whole units of the currency; "" when none is asked. */
	public String price = "";

	/** EUR, CHF, GBP or PLN. */
	public String currency = "EUR";

	/** 0 no booking, 1 booking and cash, 2 booking and online payment. */
	public int bookingActive;

	public boolean womenOnly;

	public boolean trainLift;

	public boolean smoker;

	public int carId;

	public String comment = "";

	public String fanrideId = "";

	public boolean showGmaps = true;

	/** Meeting points at the departure and the destination city: name and comment. */
	public String departurePoint = "";

	public String departureComment = "";

	public String destinationPoint = "";

	public String destinationComment = "";

	/** The dates ("yyyy-MM-dd") a regular lift's owner switched off. */
	public final Set<String> datesOff = new HashSet<String>();

	public boolean isRegular() {
		return date == null;
	}

	/**
	 * A seed line: hash_id, type, owner (user hash id), cities (ids joined by ","), date ("+N" is N
	 * days from today) or days (weekday numbers 1 Monday to 7 Sunday joined by ","), time, seats,
	 * price, currency, booking, women_only, train, smoker, comment, from_point, from_comment,
	 * to_point, to_comment.
	 */
	static Lift fromSeed(Map<String, String> v) {
		Lift lift = new Lift();
		lift.hashId = v.get("hash_id");
		lift.type = v.get("type");
		lift.userHashId = v.get("owner");
		for (String id : v.get("cities").split(",")) {
			lift.cityIds.add(Integer.parseInt(id.trim()));
		}
		String date = v.get("date");
		if (date != null && date.startsWith("+")) {
			date = LocalDate.now().plusDays(Integer.parseInt(date.substring(1))).toString();
		}
		lift.date = date;
		if (v.containsKey("days")) {
			for (String day : v.get("days").split(",")) {
				lift.days[Integer.parseInt(day.trim()) - 1] = true;
			}
		}
		lift.time = v.get("time");
		lift.seats = Integer.parseInt(v.get("seats"));
		lift.price = orEmpty(v.get("price"));
		if (v.containsKey("currency")) {
			lift.currency = v.get("currency");
		}
		lift.bookingActive = v.containsKey("booking") ? Integer.parseInt(v.get("booking")) : 0;
		lift.womenOnly = Boolean.parseBoolean(v.get("women_only"));
		lift.trainLift = Boolean.parseBoolean(v.get("train"));
		lift.smoker = Boolean.parseBoolean(v.get("smoker"));
		lift.comment = orEmpty(v.get("comment"));
		lift.departurePoint = orEmpty(v.get("from_point"));
		lift.departureComment = orEmpty(v.get("from_comment"));
		lift.destinationPoint = orEmpty(v.get("to_point"));
		lift.destinationComment = orEmpty(v.get("to_comment"));
		return lift;
	}

	private static String orEmpty(String value) {
		return value == null ? "" : value;
	}
}
