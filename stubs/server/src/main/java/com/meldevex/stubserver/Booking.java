// Stand-in for the app's REST server, used by the tests and the start: a booking on a lift.
package com.meldevex.stubserver;

import java.time.LocalDate;
import java.util.List;
import java.util.Map;

/**
 * Seats a passenger booked on one date of a lift. The driver's lists count them: pending ones as
 * requests, confirmed ones as booked seats.
 */
public final class Booking {

	public static final String PENDING = "pending";

	public static final String CONFIRMED = "confirmed";

	public String hashId;

	public String liftHashId;

	/** The hash id of the passenger. */
	public String userHashId;

	/** "yyyy-MM-dd" of the ride booked. */
	public String date;

	public int seats = 1;

	/** PENDING until the driver confirms, then CONFIRMED. */
	public String status = PENDING;

	/**
	 * A seed line: hash_id, lift (its hash id, seeded before), passenger (user hash id), seats,
	 * status. It books the lift's date, or for a regular lift the first date after today it runs on.
	 */
	static Booking fromSeed(Map<String, String> v, List<Lift> lifts) {
		Booking booking = new Booking();
		booking.hashId = v.get("hash_id");
		booking.liftHashId = v.get("lift");
		booking.userHashId = v.get("passenger");
		booking.seats = Integer.parseInt(v.get("seats"));
		booking.status = v.get("status");
		for (Lift lift : lifts) {
			if (lift.hashId.equals(booking.liftHashId)) {
				if (lift.isRegular()) {
					LocalDate date = LocalDate.now().plusDays(1);
					while (!MyLiftsArea.runsOn(lift, date)) {
						date = date.plusDays(1);
					}
					booking.date = date.toString();
				} else {
					booking.date = lift.date;
				}
			}
		}
		return booking;
	}
}
