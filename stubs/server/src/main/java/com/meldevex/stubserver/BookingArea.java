// Stand-in for the app's REST server, used by the tests and the start: booking seats and managing bookings.
package com.meldevex.stubserver;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Booking a seat on a lift (/api/startBooking, /api/book), the online payment of a booking (the
 * checkout page, /api/confirmOnlinePayment, /api/cancelOnlinePayment), the driver's answer and the
 * cancel with a reason (/api/confirmBooking, /api/cancelBooking), and the bookings a user sees
 * (/api/myBookings, /api/liftBookings, /api/ticket). Active bookings take seats; a cancel frees
 * them.
 */
final class BookingArea implements Handler {

	/** A booking paid online until the payment is confirmed; it holds its seats meanwhile. */
	static final String UNPAID = "unpaid";

	static final String CANCELLED = "cancelled";

	static final List<String> PASSENGER_REASONS = Arrays.asList("My plans have changed", "I found another lift",
			"Another reason");

	static final List<String> DRIVER_REASONS = Arrays.asList("The lift does not take place", "The car is full",
			"Another reason");

	private static final String INSURANCE = "Every passenger of a booked lift is insured.";

	private final Store store;

	/** The passengers' names and the comment a booking was made with, by booking hash. */
	private final Map<String, List<String>> names = new HashMap<String, List<String>>();

	private final Map<String, String> comments = new HashMap<String, String>();

	/** The booking hash of each checkout token. */
	private final Map<String, String> checkouts = new HashMap<String, String>();

	private final SecureRandom random = new SecureRandom();

	BookingArea(Store store) {
		this.store = store;
	}

	void register(StubServer server) {
		server.route("/api/startBooking", StubServer.Access.USER, this);
		server.route("/api/book", StubServer.Access.USER, this);
		server.route("/api/cancelBooking", StubServer.Access.USER, this);
		server.route("/api/confirmBooking", StubServer.Access.USER, this);
		server.route("/api/confirmOnlinePayment", StubServer.Access.USER, this);
		server.route("/api/cancelOnlinePayment", StubServer.Access.USER, this);
		server.route("/api/myBookings", StubServer.Access.USER, this);
		server.route("/api/liftBookings", StubServer.Access.USER, this);
		server.route("/api/ticket", StubServer.Access.USER, this);
		server.route("/payment/checkout", StubServer.Access.PUBLIC, this);
	}

	@Override
	public void handle(Call call) throws IOException {
		boolean get = "GET".equals(call.method);
		if (get && call.path.startsWith("/api/startBooking/")) {
			startBooking(call);
		} else if (!get && call.path.startsWith("/api/book/")) {
			book(call);
		} else if (call.path.startsWith("/api/cancelBooking/")) {
			cancel(call, get);
		} else if (get && call.path.startsWith("/api/confirmBooking/")) {
			confirm(call);
		} else if (!get && call.path.startsWith("/api/confirmOnlinePayment")) {
			payment(call, true);
		} else if (!get && call.path.startsWith("/api/cancelOnlinePayment")) {
			payment(call, false);
		} else if (get && call.path.equals("/api/myBookings")) {
			call.json(200, myBookings(call.user));
		} else if (get && call.path.startsWith("/api/liftBookings/")) {
			liftBookings(call);
		} else if (get && call.path.startsWith("/api/ticket/")) {
			ticket(call);
		} else if (get && call.path.equals("/payment/checkout")) {
			checkout(call);
		} else {
			call.error(404, "Not found: " + call.method + " " + call.path);
		}
	}

	/**
	 * GET /api/startBooking/{lift}/{timestamp}: the lift on the date the timestamp (seconds) falls
	 * on as a booking starts: price, free seats, route, and the user's bookings on that day.
	 */
	private void startBooking(Call call) throws IOException {
		List<String> segments = call.segmentsAfter("/api/startBooking");
		Lift lift = segments.size() == 2 ? lift(segments.get(0)) : null;
		LocalDate date = segments.size() == 2 ? dateOf(segments.get(1)) : null;
		String refusal = refusal(call.user, lift, date);
		if (refusal != null) {
			call.error(200, refusal);
			return;
		}
		Json cities = Json.array();
		for (int id : lift.cityIds) {
			cities.add(Json.object().put("name", city(id).name));
		}
		Json conflicts = Json.array();
		for (Booking booking : conflicts(call.user, date)) {
			conflicts.add(conflict(booking));
		}
		call.json(200, Json.object().put("price", price(lift)).put("seats", free(lift, date.toString()))
				.put("date", date.toString()).put("time", lift.time + ":00")
				.put("currency", String.valueOf(currencyCode(lift.currency)))
				.put("offer_hash", lift.hashId + "." + date).put("booking_active", lift.bookingActive)
				.put("profile_picture", "").put("insurance_description", INSURANCE).put("cities", cities)
				.put("conflicting_bookings", conflicts));
	}

	/** Why the user cannot book the lift on the date, or null when they can. */
	private String refusal(User user, Lift lift, LocalDate date) {
		if (lift == null || date == null) {
			return "This lift does not exist any more.";
		}
		if (lift.bookingActive == 0 || !"b".equals(lift.type)) {
			return "Seats on this lift cannot be booked.";
		}
		if (lift.userHashId.equals(user.hashId)) {
			return "You cannot book your own lift.";
		}
		if (!MyLiftsArea.runsOn(lift, date) || lift.datesOff.contains(date.toString())) {
			return "This lift does not run on this date.";
		}
		if (date.isBefore(LocalDate.now())) {
			return "This lift has left already.";
		}
		return null;
	}

	/** A conflicting booking as startBooking lists it, with its driver. */
	private Json conflict(Booking booking) {
		Lift lift = lift(booking.liftHashId);
		User driver = store.userByHashId(lift.userHashId);
		Json profile = Json.object().put("name", name(driver)).put("city", "").put("gender", driver.sex == 1 ? "f" : "m");
		Json driverJson = Json.object().put("profile", profile)
				.put("authentication", Json.object().put("authentication_mobile", driver.mobileValidated))
				.put("activity", Json.object().put("activity_index", 0))
				.put("contact", Json.object().put("phone", driver.phoneMobile));
		return Json.object().put("booking_hash", booking.hashId).put("date", booking.date).put("time", lift.time + ":00")
				.put("departure", city(lift.cityIds.get(0)).name)
				.put("destination", city(lift.cityIds.get(lift.cityIds.size() - 1)).name)
				.put("conflict_description", "You have a booking on this day already.")
				.put("driver", driverJson);
	}

	/**
	 * POST /api/book/{offer_hash} with names[] (one a seat) and a comment: books the seats, as a
	 * request to the driver; a lift paid online answers with its checkout page ("uri") and token.
	 */
	private void book(Call call) throws IOException {
		List<String> segments = call.segmentsAfter("/api/book");
		String offer = segments.isEmpty() ? "" : segments.get(0);
		int dot = offer.indexOf('.');
		Lift lift = dot < 0 ? null : lift(offer.substring(0, dot));
		LocalDate date = null;
		try {
			date = dot < 0 ? null : LocalDate.parse(offer.substring(dot + 1));
		} catch (RuntimeException e) {
			// not a date: the lift is not found
		}
		String refusal = refusal(call.user, lift, date);
		List<String> passengers = call.params("names[]");
		if (refusal == null && passengers.isEmpty()) {
			refusal = "Please book at least one seat.";
		}
		for (String passenger : passengers) {
			if (refusal == null && passenger.trim().isEmpty()) {
				refusal = "Please enter the name of every passenger.";
			}
		}
		if (refusal == null && !conflicts(call.user, date).isEmpty()) {
			refusal = "You have a booking on this day already. Cancel it before you book this lift.";
		}
		int free = refusal == null ? free(lift, date.toString()) : 0;
		if (refusal == null && passengers.size() > free) {
			refusal = free == 1 ? "Only 1 seat is free." : "Only " + free + " seats are free.";
		}
		if (refusal != null) {
			call.error(200, refusal);
			return;
		}
		Booking booking = new Booking();
		booking.hashId = newBookingHash();
		booking.liftHashId = lift.hashId;
		booking.userHashId = call.user.hashId;
		booking.date = date.toString();
		booking.seats = passengers.size();
		booking.status = lift.bookingActive == 2 ? UNPAID : Booking.PENDING;
		store.bookings.add(booking);
		names.put(booking.hashId, new ArrayList<String>(passengers));
		comments.put(booking.hashId, call.param("comment"));
		Json answer = Json.object().put("error", false).put("booking_hash", booking.hashId);
		if (UNPAID.equals(booking.status)) {
			String token = String.format("%016x", random.nextLong());
			checkouts.put(token, booking.hashId);
			answer.put("message", "Pay the booking on the payment page.")
					.put("uri", call.baseUrl + "/payment/checkout?token=" + token).put("ectoken", token);
		} else {
			answer.put("message", "Your booking request has been sent to the driver.");
		}
		call.json(200, answer);
	}

	/**
	 * GET /api/cancelBooking/{hash}: the reasons to choose from. POST with reason_id and comment:
	 * cancels the booking, which frees its seats. The passenger and the lift's driver may cancel.
	 */
	private void cancel(Call call, boolean get) throws IOException {
		List<String> segments = call.segmentsAfter("/api/cancelBooking");
		Booking booking = segments.size() == 1 ? booking(segments.get(0)) : null;
		Lift lift = booking == null ? null : lift(booking.liftHashId);
		boolean driver = lift != null && lift.userHashId.equals(call.user.hashId);
		if (booking == null || (!driver && !booking.userHashId.equals(call.user.hashId))) {
			call.error(200, "This booking does not exist.");
		} else if (!active(booking)) {
			call.error(200, "This booking was cancelled already.");
		} else if (get) {
			Json reasons = Json.array();
			for (String reason : driver ? DRIVER_REASONS : PASSENGER_REASONS) {
				reasons.add(reason);
			}
			call.json(200, Json.object().put("reasons", reasons));
		} else {
			int reason;
			try {
				reason = Integer.parseInt(call.param("reason_id").trim());
			} catch (NumberFormatException e) {
				reason = -1;
			}
			if (reason < 0 || reason >= (driver ? DRIVER_REASONS : PASSENGER_REASONS).size()) {
				call.error(200, "Please choose a reason.");
				return;
			}
			booking.status = CANCELLED;
			call.json(200, Json.object().put("error", false).put("message", "The booking has been cancelled."));
		}
	}

	/** GET /api/confirmBooking/{hash}: the driver accepts a booking request. */
	private void confirm(Call call) throws IOException {
		List<String> segments = call.segmentsAfter("/api/confirmBooking");
		Booking booking = segments.size() == 1 ? booking(segments.get(0)) : null;
		Lift lift = booking == null ? null : lift(booking.liftHashId);
		if (lift == null || !lift.userHashId.equals(call.user.hashId)) {
			call.error(200, "This booking does not exist.");
		} else if (!Booking.PENDING.equals(booking.status)) {
			call.error(200, "This booking cannot be confirmed any more.");
		} else {
			booking.status = Booking.CONFIRMED;
			call.json(200, Json.object().put("error", false).put("message", "The booking is confirmed."));
		}
	}

	/**
	 * POST /api/confirmOnlinePayment or /api/cancelOnlinePayment with checkout_token: a paid
	 * booking goes to the driver as a request; a cancelled payment cancels the booking.
	 */
	private void payment(Call call, boolean confirmed) throws IOException {
		String hash = checkouts.get(call.param("checkout_token"));
		Booking booking = hash == null ? null : booking(hash);
		if (booking == null || !booking.userHashId.equals(call.user.hashId) || !UNPAID.equals(booking.status)) {
			call.json(200, Json.object().put("error", "true").put("message", "This payment is not known."));
			return;
		}
		checkouts.remove(call.param("checkout_token"));
		booking.status = confirmed ? Booking.PENDING : CANCELLED;
		call.json(200, Json.object().put("error", "false").put("message",
				confirmed ? "The booking is paid." : "The payment was cancelled."));
	}

	/** GET /payment/checkout?token=: the payment page, which leads on to the confirm or cancel URL. */
	private void checkout(Call call) throws IOException {
		String token = call.param("token");
		Booking booking = checkouts.containsKey(token) ? booking(checkouts.get(token)) : null;
		if (booking == null) {
			call.html(404, Html.page("Payment", "<p>This payment is not known.</p>"));
			return;
		}
		Lift lift = lift(booking.liftHashId);
		String amount = (price(lift) * booking.seats) + " " + lift.currency;
		call.html(200, Html.page("Payment", "<p>Amount: " + Html.escape(amount) + "</p>"
				+ "<p><a href=\"" + call.baseUrl + "/api/confirmOnlinePayment?token=" + token + "\">Pay</a></p>"
				+ "<p><a href=\"" + call.baseUrl + "/api/cancelOnlinePayment?token=" + token + "\">Cancel</a></p>"));
	}

	/**
	 * GET /api/myBookings: the user's bookings as a passenger, one record each, and the bookings on
	 * the user's lifts, one record a lift and day; soonest first.
	 */
	private Json myBookings(User user) {
		List<Object[]> records = new ArrayList<Object[]>();
		Map<String, List<Booking>> driven = new LinkedHashMap<String, List<Booking>>();
		for (Booking booking : store.bookings) {
			Lift lift = lift(booking.liftHashId);
			if (!active(booking) || lift == null) {
				continue;
			}
			if (booking.userHashId.equals(user.hashId)) {
				records.add(new Object[] { booking.date + "T" + lift.time, record(lift, booking.date, false,
						Collections.singletonList(booking)) });
			}
			if (lift.userHashId.equals(user.hashId)) {
				String key = lift.hashId + "." + booking.date;
				if (!driven.containsKey(key)) {
					driven.put(key, new ArrayList<Booking>());
				}
				driven.get(key).add(booking);
			}
		}
		for (List<Booking> bookings : driven.values()) {
			Booking first = bookings.get(0);
			Lift lift = lift(first.liftHashId);
			records.add(new Object[] { first.date + "T" + lift.time, record(lift, first.date, true, bookings) });
		}
		Collections.sort(records, new Comparator<Object[]>() {
			@Override
			public int compare(Object[] a, Object[] b) {
				return ((String) a[0]).compareTo((String) b[0]);
			}
		});
		Json rows = Json.array();
		for (Object[] record : records) {
			rows.add(record[1]);
		}
		return rows;
	}

	private Json record(Lift lift, String date, boolean driver, List<Booking> bookings) {
		Json passengers = Json.array();
		for (Booking booking : bookings) {
			Json bookingNames = Json.array();
			for (String name : names(booking)) {
				bookingNames.add(name);
			}
			passengers.add(Json.object().put("status", statusCode(booking)).put("names", bookingNames)
					.put("information", statusText(booking)));
		}
		return Json.object().put("Booking", Json.object().put("hash_id", bookings.get(0).hashId))
				.put("Offer", Json.object().put("hash_id", lift.hashId)).put("Lift", Json.object().put("hash_id", lift.hashId))
				.put("date", date).put("time", lift.time + ":00").put("is_driver", driver).put("route", route(lift))
				.put("bookings", passengers);
	}

	/**
	 * GET /api/liftBookings/{lift}/{user}: the driver's page of the bookings on the lift from today
	 * on, with contact:// links to answer a request, cancel a booking and write to everyone.
	 */
	private void liftBookings(Call call) throws IOException {
		List<String> segments = call.segmentsAfter("/api/liftBookings");
		Lift lift = segments.size() == 2 ? lift(segments.get(0)) : null;
		if (lift == null || !lift.userHashId.equals(call.user.hashId) || !segments.get(1).equals(call.user.hashId)) {
			call.html(404, Html.page("Bookings", "<p>This lift does not exist any more.</p>"));
			return;
		}
		StringBuilder body = new StringBuilder();
		StringBuilder everyone = new StringBuilder();
		for (Booking booking : upcoming(lift)) {
			User passenger = store.userByHashId(booking.userHashId);
			String query = "booking_hash_id=" + encode(booking.hashId) + "&user_hash_id=" + encode(passenger.hashId)
					+ "&phone=" + encode(passenger.phoneMobile) + "&display_name=" + encode(name(passenger));
			body.append("<div class=\"booking\"><p>").append(Html.escape(booking.date)).append(": ")
					.append(Html.escape(String.join(", ", names(booking)))).append(", ").append(booking.seats)
					.append(booking.seats == 1 ? " seat, " : " seats, ").append(Html.escape(statusText(booking))).append("</p>");
			if (Booking.PENDING.equals(booking.status)) {
				body.append("<p><a href=\"contact://answerBooking?").append(Html.escape(query)).append("\">Answer</a></p>");
			} else if (Booking.CONFIRMED.equals(booking.status)) {
				body.append("<p><a href=\"contact://cancelBooking?").append(Html.escape(query)).append("\">Contact</a></p>");
			}
			body.append("</div>");
			everyone.append(everyone.length() == 0 ? "" : "&").append("user_hash_ids[]=").append(encode(passenger.hashId));
		}
		if (everyone.length() == 0) {
			body.append("<p>No bookings yet.</p>");
		} else {
			body.append("<p><a href=\"contact://contactAll?").append(Html.escape(everyone.toString()))
					.append("\">Write to all passengers</a></p>");
		}
		call.html(200, Html.page("Bookings: " + route(lift), body.toString()));
	}

	/**
	 * GET /api/ticket/{lift}/{user}: the passenger's ticket for their bookings on the lift, with a
	 * contact:// link to cancel or to reach the driver. Type 1 is a ticket paid online.
	 */
	private void ticket(Call call) throws IOException {
		List<String> segments = call.segmentsAfter("/api/ticket");
		Lift lift = segments.size() == 2 ? lift(segments.get(0)) : null;
		List<Booking> bookings = new ArrayList<Booking>();
		if (lift != null && segments.get(1).equals(call.user.hashId)) {
			for (Booking booking : upcoming(lift)) {
				if (booking.userHashId.equals(call.user.hashId)) {
					bookings.add(booking);
				}
			}
		}
		if (bookings.isEmpty()) {
			call.json(200, Json.object().put("type", 0).put("html", Html.page("Ticket", "<p>You have no booking on this lift.</p>")));
			return;
		}
		User driver = store.userByHashId(lift.userHashId);
		StringBuilder body = new StringBuilder();
		body.append("<p>Driver: ").append(Html.escape(name(driver))).append("</p>");
		for (Booking booking : bookings) {
			String query = "booking_hash_id=" + encode(booking.hashId) + "&user_hash_id=" + encode(driver.hashId)
					+ "&phone=" + encode(driver.phoneMobile) + "&display_name=" + encode(name(driver));
			body.append("<div class=\"booking\"><p>").append(Html.escape(booking.date)).append(", ")
					.append(Html.escape(lift.time)).append(": ").append(Html.escape(String.join(", ", names(booking))))
					.append(", ").append(Html.escape(statusText(booking))).append("</p>")
					.append("<p><a href=\"contact://cancelBooking?").append(Html.escape(query)).append("\">Contact</a></p></div>");
		}
		call.json(200, Json.object().put("type", lift.bookingActive == 2 ? 1 : 0)
				.put("html", Html.page("Ticket: " + route(lift), body.toString())));
	}

	/** The active bookings on the lift from today on, soonest first. */
	private List<Booking> upcoming(Lift lift) {
		List<Booking> bookings = new ArrayList<Booking>();
		for (Booking booking : store.bookings) {
			if (booking.liftHashId.equals(lift.hashId) && active(booking)
					&& !LocalDate.parse(booking.date).isBefore(LocalDate.now())) {
				bookings.add(booking);
			}
		}
		Collections.sort(bookings, new Comparator<Booking>() {
			@Override
			public int compare(Booking a, Booking b) {
				return a.date.compareTo(b.date);
			}
		});
		return bookings;
	}

	/** The user's active bookings on the day: they conflict with another one that day. */
	private List<Booking> conflicts(User user, LocalDate date) {
		List<Booking> bookings = new ArrayList<Booking>();
		for (Booking booking : store.bookings) {
			if (booking.userHashId.equals(user.hashId) && active(booking) && booking.date.equals(date.toString())) {
				bookings.add(booking);
			}
		}
		return bookings;
	}

	/** The seats of the lift that no active booking on the date takes. */
	private int free(Lift lift, String date) {
		int free = lift.seats;
		for (Booking booking : store.bookings) {
			if (booking.liftHashId.equals(lift.hashId) && booking.date.equals(date) && active(booking)) {
				free -= booking.seats;
			}
		}
		return Math.max(0, free);
	}

	private static boolean active(Booking booking) {
		return Booking.PENDING.equals(booking.status) || Booking.CONFIRMED.equals(booking.status)
				|| UNPAID.equals(booking.status);
	}

	private static int statusCode(Booking booking) {
		return UNPAID.equals(booking.status) ? 0 : Booking.PENDING.equals(booking.status) ? 1 : 2;
	}

	private static String statusText(Booking booking) {
		if (UNPAID.equals(booking.status)) {
			return "waiting for the payment";
		}
		return Booking.PENDING.equals(booking.status) ? "waiting for the driver" : "confirmed";
	}

	/** The names a booking was made with; a seeded one has the passenger's. */
	private List<String> names(Booking booking) {
		if (names.containsKey(booking.hashId)) {
			return names.get(booking.hashId);
		}
		User passenger = store.userByHashId(booking.userHashId);
		return Collections.nCopies(booking.seats, passenger == null ? "" : name(passenger));
	}

	private Lift lift(String hashId) {
		for (Lift lift : store.lifts) {
			if (lift.hashId.equals(hashId)) {
				return lift;
			}
		}
		return null;
	}

	private Booking booking(String hashId) {
		for (Booking booking : store.bookings) {
			if (booking.hashId.equals(hashId)) {
				return booking;
			}
		}
		return null;
	}

	private String newBookingHash() {
		String hashId;
		do {
			hashId = String.format("k%07x", random.nextInt(0x10000000));
		} while (booking(hashId) != null);
		return hashId;
	}

	private City city(int id) {
		for (City city : store.cities) {
			if (city.id == id) {
				return city;
			}
		}
		return null;
	}

	private String route(Lift lift) {
		List<String> cities = new ArrayList<String>();
		for (int id : lift.cityIds) {
			cities.add(city(id).name);
		}
		return String.join(" \u2013 ", cities);
	}

	private static String name(User user) {
		String name = (user.firstname + " " + user.lastname).trim();
		return name.isEmpty() ? user.username : name;
	}

	/** Whole units of the lift's currency a seat costs; 0 when none is asked. */
	private static int price(Lift lift) {
		try {
			return lift.price.isEmpty() ? 0 : Integer.parseInt(lift.price.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}

	/** The app's currency codes: 1 EUR, 2 CHF, 3 GBP, 4 PLN. */
	private static int currencyCode(String currency) {
		return Math.max(0, Arrays.asList("EUR", "CHF", "GBP", "PLN").indexOf(currency) + 1);
	}

	/** The date a timestamp of the app (seconds) falls on. */
	private static LocalDate dateOf(String seconds) {
		try {
			return Instant.ofEpochSecond(Long.parseLong(seconds)).atZone(ZoneId.systemDefault()).toLocalDate();
		} catch (NumberFormatException e) {
			return null;
		}
	}

	private static String encode(String value) {
		try {
			return URLEncoder.encode(value, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}
}
