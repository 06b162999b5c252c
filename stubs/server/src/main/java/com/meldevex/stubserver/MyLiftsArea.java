// Stand-in for the app's REST server, used by the tests and the start: the lifts a user posted.
package com.meldevex.stubserver;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.time.temporal.IsoFields;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * The user's own lifts with the bookings on them: the single and the regular ones page by page,
 * the preview of one on a date, the dates of a regular one, and switching such a date off or on.
 */
final class MyLiftsArea implements Handler {

	/** Rows a page holds; the app asks for the next page while a page has more than 25. */
	static final int PAGE_SIZE = 30;

	/**
	 * Dates of a regular lift /lifts/viewrepetive lists. The app asks the same URL again while a
	 * list has more than 25, so it never holds more.
	 */
	static final int DATES_LISTED = 25;

	/** How many days ahead the dates of a regular lift are listed. */
	static final int DAYS_AHEAD = 28;

	/** The status a lift has once a booking on it is confirmed. */
	static final int STATUS_CONFIRMED = 10;

	private static final DateTimeFormatter DISPLAY = DateTimeFormatter.ofPattern("EEE, dd.MM.yyyy, HH:mm", Locale.ENGLISH);

	private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd.MM.yyyy", Locale.ENGLISH);

	private final Store store;

	MyLiftsArea(Store store) {
		this.store = store;
	}

	void register(StubServer server) {
		server.route("/lifts/mysinglelifts", StubServer.Access.USER, this);
		server.route("/lifts/myrepetivelifts", StubServer.Access.USER, this);
		server.route("/lifts/preview", StubServer.Access.USER, this);
		server.route("/lifts/viewrepetive", StubServer.Access.USER, this);
		server.route("/api/changeStatus", StubServer.Access.USER, this);
	}

	@Override
	public void handle(Call call) throws IOException {
		if (!"GET".equals(call.method)) {
			call.error(404, "Not found: " + call.method + " " + call.path);
		} else if (call.path.startsWith("/lifts/mysinglelifts/page/")) {
			call.json(200, myLifts(call.user, false, page(call, "/lifts/mysinglelifts/page")));
		} else if (call.path.startsWith("/lifts/myrepetivelifts/page/")) {
			call.json(200, myLifts(call.user, true, page(call, "/lifts/myrepetivelifts/page")));
		} else if (call.path.startsWith("/lifts/preview/")) {
			preview(call);
		} else if (call.path.startsWith("/lifts/viewrepetive/")) {
			dates(call);
		} else if (call.path.startsWith("/api/changeStatus/")) {
			changeStatus(call);
		} else {
			call.error(404, "Not found: " + call.method + " " + call.path);
		}
	}

	/** Whether the lift runs on the date: its own date, or one of a regular lift's weekdays. */
	static boolean runsOn(Lift lift, LocalDate date) {
		if (!lift.isRegular()) {
			return date.toString().equals(lift.date);
		}
		boolean evenWeek = date.get(IsoFields.WEEK_OF_WEEK_BASED_YEAR) % 2 == 0;
		return lift.days[date.getDayOfWeek().getValue() - 1] && (!lift.biweekly || evenWeek == lift.evenWeek);
	}

	private static int page(Call call, String prefix) {
		List<String> segments = call.segmentsAfter(prefix);
		try {
			return segments.size() == 1 ? Math.max(1, Integer.parseInt(segments.get(0))) : 1;
		} catch (NumberFormatException e) {
			return 1;
		}
	}

	/** One page of the user's single or regular lifts, soonest first. */
	private Json myLifts(User user, boolean regular, int page) {
		List<Lift> lifts = new ArrayList<Lift>();
		for (Lift lift : store.lifts) {
			if (lift.userHashId.equals(user.hashId) && lift.isRegular() == regular) {
				lifts.add(lift);
			}
		}
		Collections.sort(lifts, new Comparator<Lift>() {
			@Override
			public int compare(Lift a, Lift b) {
				return start(a, nextDate(a)).compareTo(start(b, nextDate(b)));
			}
		});
		Json rows = Json.array();
		for (int i = (page - 1) * PAGE_SIZE; i < lifts.size() && i < page * PAGE_SIZE; i++) {
			Lift lift = lifts.get(i);
			LocalDate date = nextDate(lift);
			String display = DISPLAY.format(start(lift, date));
			if (regular) {
				display = weekdays(lift) + ", " + lift.time;
			}
			List<Booking> bookings = bookings(lift, regular ? null : date.toString());
			rows.add(row(lift, date, bookings).put("Lift", Json.object().put("type", lift.type)
					.put("date", date.toString()).put("time", lift.time + ":00").put("booking_active", lift.bookingActive)
					.put("seats", lift.seats).put("hash_id", lift.hashId).put("display_date_time", display)
					.put("status", status(bookings))));
		}
		return rows;
	}

	/** The Conversation, Departure and Destination of a row; the caller adds its Lift. */
	private Json row(Lift lift, LocalDate date, List<Booking> bookings) {
		int booked = 0;
		int pending = 0;
		for (Booking booking : bookings) {
			if (Booking.CONFIRMED.equals(booking.status)) {
				booked += booking.seats;
			} else if (Booking.PENDING.equals(booking.status)) {
				pending++;
			}
		}
		return Json.object().put("Conversation", Json.object().put("booked_seats", booked).put("pending_bookings", pending))
				.put("Departure", Json.object().put("city", city(lift.cityIds.get(0)).name))
				.put("Destination", Json.object().put("city", city(lift.cityIds.get(lift.cityIds.size() - 1)).name));
	}

	private static int status(List<Booking> bookings) {
		for (Booking booking : bookings) {
			if (Booking.CONFIRMED.equals(booking.status)) {
				return STATUS_CONFIRMED;
			}
		}
		return 0;
	}

	/** The bookings on the lift on the date, or with no date on all its dates from today. */
	private List<Booking> bookings(Lift lift, String date) {
		List<Booking> bookings = new ArrayList<Booking>();
		for (Booking booking : store.bookings) {
			if (booking.liftHashId.equals(lift.hashId) && (date == null ? !LocalDate.parse(booking.date).isBefore(LocalDate.now())
					: date.equals(booking.date))) {
				bookings.add(booking);
			}
		}
		return bookings;
	}

	/** A single lift's date; for a regular lift the first date from today it runs on. */
	private static LocalDate nextDate(Lift lift) {
		if (!lift.isRegular()) {
			return LocalDate.parse(lift.date);
		}
		LocalDate date = LocalDate.now();
		for (int i = 0; i < 14 && !runsOn(lift, date); i++) {
			date = date.plusDays(1);
		}
		return date;
	}

	private static LocalDateTime start(Lift lift, LocalDate date) {
		return LocalDateTime.of(date, LocalTime.parse(lift.time));
	}

	private static String weekdays(Lift lift) {
		List<String> days = new ArrayList<String>();
		for (int i = 0; i < 7; i++) {
			if (lift.days[i]) {
				days.add(java.time.DayOfWeek.of(i + 1).getDisplayName(TextStyle.SHORT, Locale.ENGLISH));
			}
		}
		return String.join(", ", days);
	}

	/** The user's own lift with this hash id, or null. */
	private Lift ownLift(User user, String hashId) {
		for (Lift lift : store.lifts) {
			if (lift.hashId.equals(hashId) && lift.userHashId.equals(user.hashId)) {
				return lift;
			}
		}
		return null;
	}

	/** The date a timestamp of the app (seconds) falls on. */
	private static LocalDate dateOf(String seconds) {
		try {
			return Instant.ofEpochSecond(Long.parseLong(seconds)).atZone(ZoneId.systemDefault()).toLocalDate();
		} catch (NumberFormatException e) {
			return null;
		}
	}

	/** GET /lifts/preview/{hash_id}/{timestamp}: the lift on that date as its owner sees it, with its bookings. */
	private void preview(Call call) throws IOException {
		List<String> segments = call.segmentsAfter("/lifts/preview");
		Lift lift = segments.size() == 2 ? ownLift(call.user, segments.get(0)) : null;
		LocalDate date = segments.size() == 2 ? dateOf(segments.get(1)) : null;
		if (lift == null || date == null) {
			call.html(404, Html.page("Lift not found", "<p>This lift does not exist any more.</p>"));
			return;
		}
		City from = city(lift.cityIds.get(0));
		City to = city(lift.cityIds.get(lift.cityIds.size() - 1));
		StringBuilder route = new StringBuilder();
		for (int id : lift.cityIds) {
			route.append(route.length() == 0 ? "" : " &ndash; ").append(Html.escape(city(id).name));
		}
		StringBuilder body = new StringBuilder();
		body.append("<p class=\"route\">").append(route).append("</p>");
		body.append("<p class=\"date\">").append(Html.escape(DISPLAY.format(start(lift, date)))).append("</p>");
		if (lift.isRegular()) {
			body.append("<p>Runs on ").append(Html.escape(weekdays(lift))).append("</p>");
			if (lift.datesOff.contains(date.toString())) {
				body.append("<p class=\"off\">Switched off on this date.</p>");
			}
		}
		body.append("<p>").append("b".equals(lift.type) ? "Seats offered: " : "Seats wanted: ").append(lift.seats).append("</p>");
		if (!lift.price.isEmpty()) {
			body.append("<p>Price per seat: ").append(Html.escape(lift.price + " " + lift.currency)).append("</p>");
		}
		List<Booking> bookings = bookings(lift, date.toString());
		if (bookings.isEmpty()) {
			body.append("<p class=\"bookings\">No bookings yet.</p>");
		} else {
			body.append("<ul class=\"bookings\">");
			for (Booking booking : bookings) {
				User passenger = store.userByHashId(booking.userHashId);
				String name = passenger == null ? "" : passenger.firstname + " " + passenger.lastname;
				body.append("<li>").append(Html.escape(name)).append(", ").append(booking.seats)
						.append(booking.seats == 1 ? " seat, " : " seats, ").append(booking.status).append("</li>");
			}
			body.append("</ul>");
		}
		if (!lift.comment.isEmpty()) {
			body.append("<p class=\"comment\">").append(Html.escape(lift.comment)).append("</p>");
		}
		String title = ("b".equals(lift.type) ? "Your offer: " : "Your request: ") + from.name + " - " + to.name;
		call.html(200, Html.page(title, body.toString()));
	}

	/** GET /lifts/viewrepetive/{hash_id}: the coming dates of the user's regular lift. */
	private void dates(Call call) throws IOException {
		List<String> segments = call.segmentsAfter("/lifts/viewrepetive");
		Lift lift = segments.size() == 1 ? ownLift(call.user, segments.get(0)) : null;
		if (lift == null || !lift.isRegular()) {
			call.error(404, "This lift does not exist any more.");
			return;
		}
		Json rows = Json.array();
		int listed = 0;
		LocalDate date = LocalDate.now();
		for (int i = 0; i < DAYS_AHEAD && listed < DATES_LISTED; i++, date = date.plusDays(1)) {
			if (runsOn(lift, date)) {
				listed++;
				rows.add(row(lift, date, bookings(lift, date.toString())).put("Lift", Json.object()
						.put("date", date.toString()).put("time", lift.time + ":00").put("hash_id", lift.hashId)
						.put("exception", lift.datesOff.contains(date.toString())).put("seats", lift.seats)));
			}
		}
		call.json(200, rows);
	}

	/**
	 * GET /api/changeStatus/{hash_id}/{timestamp}: switches the user's regular lift off on the date
	 * the timestamp falls on, or on again when it was off.
	 */
	private void changeStatus(Call call) throws IOException {
		List<String> segments = call.segmentsAfter("/api/changeStatus");
		Lift lift = segments.size() == 2 ? ownLift(call.user, segments.get(0)) : null;
		LocalDate date = segments.size() == 2 ? dateOf(segments.get(1)) : null;
		if (lift == null || date == null || !runsOn(lift, date)) {
			call.error(404, "This lift does not run on this date.");
			return;
		}
		String day = date.toString();
		String message;
		if (lift.datesOff.remove(day)) {
			message = "The lift runs again on " + DAY.format(date) + ".";
		} else {
			lift.datesOff.add(day);
			message = "The lift is switched off on " + DAY.format(date) + ".";
		}
		call.json(200, Json.object().put("error", false).put("message", message));
	}

	private City city(int id) {
		for (City city : store.cities) {
			if (city.id == id) {
				return city;
			}
		}
		return null;
	}
}
