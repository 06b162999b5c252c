// Stand-in for the app's REST server, used by the tests and the start: search, lift detail, places.
package com.meldevex.stubserver;

import java.io.IOException;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * GET /searches/search_advanced (the lifts of the store that match the search form), the lift
 * detail page /lifts/show and its actions /api/liftContactActions, and the city and country lists
 * of the pickers.
 */
final class SearchArea implements Handler {

	/** Rows a result page holds; the app asks for the next page while a page has more than 25. */
	static final int PAGE_SIZE = 30;

	/** How many days ahead the dates of regular lifts are listed. */
	static final int DAYS_AHEAD = 60;

	/** How far from a coordinate /cities/getByLatAndLong looks, in km. */
	static final double NEAR_KM = 100;

	private static final DateTimeFormatter DISPLAY = DateTimeFormatter.ofPattern("EEE, dd.MM.yyyy, HH:mm", Locale.ENGLISH);

	private final Store store;

	SearchArea(Store store) {
		this.store = store;
	}

	void register(StubServer server) {
		server.route("/searches/search_advanced", StubServer.Access.ANONYMOUS, this);
		server.route("/lifts/show", StubServer.Access.ANONYMOUS, this);
		server.route("/api/liftContactActions", StubServer.Access.ANONYMOUS, this);
		server.route("/cities/getList", StubServer.Access.ANONYMOUS, this);
		server.route("/cities/getByLatAndLong", StubServer.Access.ANONYMOUS, this);
		server.route("/countries/getList", StubServer.Access.ANONYMOUS, this);
	}

	@Override
	public void handle(Call call) throws IOException {
		if (!"GET".equals(call.method)) {
			call.error(404, "Not found: " + call.method + " " + call.path);
		} else if (call.path.equals("/searches/search_advanced")) {
			call.json(200, search(call));
		} else if (call.path.startsWith("/lifts/show/")) {
			showLift(call);
		} else if (call.path.startsWith("/api/liftContactActions/")) {
			contactActions(call);
		} else if (call.path.startsWith("/cities/getList/")) {
			Json cities = Json.object();
			int countryId = number(call.segmentsAfter("/cities/getList").get(0));
			for (City city : store.cities) {
				if (city.countryId == countryId) {
					cities.put(String.valueOf(city.id), city.name);
				}
			}
			call.json(200, cities);
		} else if (call.path.equals("/countries/getList")) {
			Json countries = Json.object();
			for (Country country : store.countries) {
				countries.put(String.valueOf(country.id), country.name);
			}
			call.json(200, countries);
		} else if (call.path.startsWith("/cities/getByLatAndLong/")) {
			citiesNear(call);
		} else {
			call.error(404, "Not found: " + call.method + " " + call.path);
		}
	}

	/** One date a lift runs on, with the part of its route the search matched. */
	private static final class Ride {
		final Lift lift;
		final LocalDate date;
		final int from;
		final int to;

		Ride(Lift lift, LocalDate date, int from, int to) {
			this.lift = lift;
			this.date = date;
			this.from = from;
			this.to = to;
		}

		LocalDateTime start() {
			return LocalDateTime.of(date, LocalTime.parse(lift.time));
		}
	}

	private Json search(Call call) {
		String type = call.param("type");
		boolean bookingOnly = "1".equals(call.param("booking_active"));
		boolean womenOnly = "1".equals(call.param("women_only"));
		boolean trainOnly = "1".equals(call.param("lift_train_only"));
		String smoking = call.param("smoking");
		LocalDate today = LocalDate.now();
		LocalDate first = today;
		LocalDate last = today.plusDays(DAYS_AHEAD);
		if ("date".equals(call.param("date"))) {
			LocalDate wanted = LocalDate.of(number(call.param("year")), number(call.param("month")), number(call.param("day")));
			int tolerance = number(call.param("tolerance"));
			first = wanted.minusDays(tolerance).isBefore(today) ? today : wanted.minusDays(tolerance);
			last = wanted.plusDays(tolerance);
		}
		List<Ride> rides = new ArrayList<Ride>();
		for (Lift lift : store.lifts) {
			if ((!type.isEmpty() && !type.equals(lift.type)) || (bookingOnly && lift.bookingActive == 0)
					|| (womenOnly && !lift.womenOnly) || (trainOnly && !lift.trainLift)
					|| ("0".equals(smoking) && lift.smoker) || ("1".equals(smoking) && !lift.smoker)) {
				continue;
			}
			int from = -1;
			int to = -1;
			for (int i = 0; i < lift.cityIds.size() && to < 0; i++) {
				City city = city(lift.cityIds.get(i));
				if (from < 0 && near(city, call.param("city_from"), call.param("country_from"), call.param("radius_from"))) {
					from = i;
				} else if (from >= 0 && near(city, call.param("city_to"), call.param("country_to"), call.param("radius_to"))) {
					to = i;
				}
			}
			if (to < 0) {
				continue;
			}
			for (LocalDate date : dates(lift, first, last)) {
				rides.add(new Ride(lift, date, from, to));
			}
		}
		Collections.sort(rides, new Comparator<Ride>() {
			@Override
			public int compare(Ride a, Ride b) {
				return a.start().compareTo(b.start());
			}
		});
		int page = Math.max(1, number(call.param("page")));
		Json rows = Json.array();
		for (int i = (page - 1) * PAGE_SIZE; i < rides.size() && i < page * PAGE_SIZE; i++) {
			rows.add(row(rides.get(i)));
		}
		return rows;
	}

	/** The city matches the form's city within the radius (km), or its country when no city is given. */
	private boolean near(City city, String cityId, String countryId, String radius) {
		City wanted = city(number(cityId));
		if (wanted != null) {
			return kilometres(city.lat, city.lng, wanted.lat, wanted.lng) <= number(radius);
		}
		return number(countryId) == 0 || number(countryId) == city.countryId;
	}

	/** The dates from first to last that the lift runs on, without the dates switched off. */
	private static List<LocalDate> dates(Lift lift, LocalDate first, LocalDate last) {
		List<LocalDate> dates = new ArrayList<LocalDate>();
		if (!lift.isRegular()) {
			LocalDate date = LocalDate.parse(lift.date);
			if (!date.isBefore(first) && !date.isAfter(last)) {
				dates.add(date);
			}
			return dates;
		}
		for (LocalDate date = first; !date.isAfter(last); date = date.plusDays(1)) {
			if (MyLiftsArea.runsOn(lift, date) && !lift.datesOff.contains(date.toString())) {
				dates.add(date);
			}
		}
		return dates;
	}

	private Json row(Ride ride) {
		Lift lift = ride.lift;
		Json generated = Json.object().put("date", ride.date.toString()).put("time", lift.time + ":00")
				.put("type", lift.type).put("currency", currencyCode(lift.currency))
				.put("price", lift.price.isEmpty() ? null : lift.price).put("seats", freeSeats(ride))
				.put("hash_id", lift.hashId).put("display_date_time", DISPLAY.format(ride.start()))
				.put("sequence", ride.from).put("booking_active", lift.bookingActive)
				.put("only_women", lift.womenOnly ? 1 : 0).put("premium_member", 0).put("train", lift.trainLift ? 1 : 0);
		return Json.object().put("GeneratedLift", generated)
				.put("Departure", Json.object().put("city", city(lift.cityIds.get(ride.from)).name))
				.put("Destination", Json.object().put("city", city(lift.cityIds.get(ride.to)).name));
	}

	/** The lift of "{prefix}/{hash_id}/{timestamp}" and the date the timestamp falls on, or null. */
	private Ride ride(Call call, String prefix) {
		List<String> segments = call.segmentsAfter(prefix);
		if (segments.size() != 2) {
			return null;
		}
		for (Lift lift : store.lifts) {
			if (lift.hashId.equals(segments.get(0))) {
				long seconds;
				try {
					seconds = Long.parseLong(segments.get(1));
				} catch (NumberFormatException e) {
					return null;
				}
				LocalDate date = Instant.ofEpochSecond(seconds).atZone(ZoneId.systemDefault()).toLocalDate();
				return new Ride(lift, date, 0, lift.cityIds.size() - 1);
			}
		}
		return null;
	}

	private void showLift(Call call) throws IOException {
		Ride ride = ride(call, "/lifts/show");
		if (ride == null) {
			call.html(404, Html.page("Lift not found", "<p>This lift does not exist any more.</p>"));
			return;
		}
		Lift lift = ride.lift;
		User owner = store.userByHashId(lift.userHashId);
		StringBuilder route = new StringBuilder();
		for (int id : lift.cityIds) {
			route.append(route.length() == 0 ? "" : " &ndash; ").append(Html.escape(city(id).name));
		}
		City from = city(lift.cityIds.get(0));
		City to = city(lift.cityIds.get(lift.cityIds.size() - 1));
		StringBuilder body = new StringBuilder();
		body.append("<p class=\"route\">").append(route).append("</p>");
		body.append("<p class=\"date\">").append(Html.escape(DISPLAY.format(ride.start()))).append("</p>");
		body.append("<p>").append("b".equals(lift.type) ? "Free seats: " : "Seats wanted: ").append(freeSeats(ride)).append("</p>");
		if (!lift.price.isEmpty()) {
			body.append("<p>Price per seat: ").append(Html.escape(lift.price + " " + lift.currency)).append("</p>");
		}
		body.append("<p>").append(lift.bookingActive == 0 ? "Contact the driver to come along."
				: lift.bookingActive == 1 ? "Book a seat online, pay in the car." : "Book and pay your seat online.").append("</p>");
		List<String> options = new ArrayList<String>();
		options.add(lift.smoker ? "smoker" : "non-smoker");
		if (lift.womenOnly) {
			options.add("women only");
		}
		if (lift.trainLift) {
			options.add("to or from a train");
		}
		body.append("<p>Options: ").append(Html.escape(String.join(", ", options))).append("</p>");
		if (owner != null) {
			body.append("<p>").append("b".equals(lift.type) ? "Driver: " : "Passenger: ").append("<a href=\"/publicProfile/")
					.append(owner.hashId).append("\">").append(Html.escape(displayName(owner))).append("</a></p>");
		}
		body.append("<p>Meeting point at the start: ").append(locationLink(from, lift.departurePoint, lift.departureComment, 1))
				.append(" <a href=\"/start\">map</a></p>");
		body.append("<p>Meeting point at the destination: ").append(locationLink(to, lift.destinationPoint, lift.destinationComment, 2))
				.append(" <a href=\"/end\">map</a></p>");
		if (!lift.comment.isEmpty()) {
			body.append("<p class=\"comment\">").append(Html.escape(lift.comment)).append("</p>");
		}
		if (lift.bookingActive > 0) {
			body.append("<p><a href=\"/insurance\">Every booked seat is insured</a></p>");
		}
		String title = ("b".equals(lift.type) ? "Offer: " : "Request: ") + from.name + " - " + to.name;
		call.html(200, Html.page(title, body.toString()));
	}

	private static String locationLink(City city, String name, String comment, int type) {
		String place = name.isEmpty() ? city.name : name;
		String href = "/location?lat=" + city.lat + "&long=" + city.lng + "&type=" + type + "&name=" + encode(place)
				+ "&comment=" + encode(comment);
		return "<a href=\"" + Html.escape(href) + "\">" + Html.escape(place) + "</a>";
	}

	private static String encode(String text) {
		try {
			return java.net.URLEncoder.encode(text, "UTF-8");
		} catch (java.io.UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * The action tree of the detail screen's button and the contact details: booking for a
	 * bookable offer, else a choice of ways to contact; a visitor logs in first, a user whose mobile
	 * number is not validated validates it before booking.
	 */
	private void contactActions(Call call) throws IOException {
		Ride ride = ride(call, "/api/liftContactActions");
		if (ride == null) {
			call.error(404, "This lift does not exist any more.");
			return;
		}
		Lift lift = ride.lift;
		User owner = store.userByHashId(lift.userHashId);
		User viewer = call.user;
		Booking booking = viewer == null ? null : booking(ride, viewer);
		Json action;
		if (viewer != null && viewer.hashId.equals(lift.userHashId)) {
			action = action("action_none", "This is your lift");
		} else if (booking != null) {
			action = action("action_booking_cancel", "Cancel your booking")
					.put("params", Json.object().put("booking_hash_id", booking.hashId));
		} else if (lift.bookingActive > 0 && "b".equals(lift.type)) {
			action = action("action_booking", "Book a seat");
			if (viewer == null) {
				action.put("pre_action", action("action_login", "Log in"));
			} else if (!viewer.mobileValidated) {
				action.put("pre_action", action("action_phone_verification", "Validate your mobile number")
						.put("params", Json.object().put("phone_number", viewer.phoneMobile).put("validation_sms_sent", "false")));
			}
		} else {
			String name = owner == null ? "" : displayName(owner);
			Json choices = Json.array();
			choices.add(action("action_send_message", "Send a message").put("params", Json.object()
					.put("user_display_name", name).put("user_hash_id", lift.userHashId).put("user_avatar_url", "")));
			if (owner != null && !owner.phoneMobile.isEmpty()) {
				choices.add(action("action_phone_call", "Call").put("params", Json.object().put("phone_number", owner.phoneMobile)));
				choices.add(action("action_phone_sms", "Send a text message").put("params", Json.object().put("phone_number", owner.phoneMobile)));
			}
			action = action("action_select", "Contact " + name).put("sub_actions", choices);
			if (viewer == null) {
				action.put("pre_action", action("action_login", "Log in"));
			}
		}
		City from = city(lift.cityIds.get(0));
		City to = city(lift.cityIds.get(lift.cityIds.size() - 1));
		Json body = Json.object().put("action", action).put("booking_active", lift.bookingActive).put("booking_hash_id", booking == null ? "" : booking.hashId)
				.put("partial_lift", false).put("user_hash_id", lift.userHashId)
				.put("map_location", Json.object().put("departure", location(from, lift.departurePoint, lift.departureComment, 1))
						.put("destination", location(to, lift.destinationPoint, lift.destinationComment, 2)));
		// Contact details go to users only; "false" stands for none.
		boolean user = viewer != null && owner != null;
		body.put("display_name", value(owner == null ? "false" : displayName(owner)))
				.put("phone_primary", value(user ? owner.phonePrimary : ""))
				.put("phone_secondary", value(user ? owner.phoneSecondary : ""))
				.put("phone_tertiary", value(user ? owner.phoneTertiary : ""))
				.put("phone_mobile", value(user ? owner.phoneMobile : ""))
				.put("email_primary", value(user ? owner.email : ""));
		call.json(200, body);
	}

	/** The seats of the ride no booking takes (offers), or the seats wanted (requests). */
	private int freeSeats(Ride ride) {
		int free = ride.lift.seats;
		for (Booking booking : store.bookings) {
			if ("b".equals(ride.lift.type) && booking.liftHashId.equals(ride.lift.hashId)
					&& ride.date.toString().equals(booking.date) && !BookingArea.CANCELLED.equals(booking.status)) {
				free -= booking.seats;
			}
		}
		return Math.max(0, free);
	}

	/** The user's booking on the ride that is not cancelled, or null. */
	private Booking booking(Ride ride, User user) {
		for (Booking booking : store.bookings) {
			if (booking.liftHashId.equals(ride.lift.hashId) && ride.date.toString().equals(booking.date)
					&& booking.userHashId.equals(user.hashId) && !BookingArea.CANCELLED.equals(booking.status)) {
				return booking;
			}
		}
		return null;
	}

	private static Json action(String type, String title) {
		return Json.object().put("type", type).put("title", title);
	}

	private static Json location(City city, String name, String comment, int type) {
		return Json.object().put("latitude", city.lat).put("longitude", city.lng).put("location_type", type)
				.put("location_name", name.isEmpty() ? city.name : name).put("location_comment", comment);
	}

	private static Json value(String text) {
		return Json.object().put("value", text.isEmpty() ? "false" : text);
	}

	private static String displayName(User user) {
		if (user.firstname.isEmpty()) {
			return user.username;
		}
		return user.lastname.isEmpty() ? user.firstname : user.firstname + " " + user.lastname.charAt(0) + ".";
	}

	private void citiesNear(Call call) throws IOException {
		List<String> segments = call.segmentsAfter("/cities/getByLatAndLong");
		final double lat;
		final double lng;
		try {
			lat = Double.parseDouble(segments.get(0));
			lng = Double.parseDouble(segments.get(1));
		} catch (RuntimeException e) {
			call.error(400, "Latitude and longitude are needed.");
			return;
		}
		List<City> near = new ArrayList<City>();
		for (City city : store.cities) {
			if (kilometres(lat, lng, city.lat, city.lng) <= NEAR_KM) {
				near.add(city);
			}
		}
		Collections.sort(near, new Comparator<City>() {
			@Override
			public int compare(City a, City b) {
				return Double.compare(kilometres(lat, lng, a.lat, a.lng), kilometres(lat, lng, b.lat, b.lng));
			}
		});
		Json cities = Json.array();
		for (City city : near) {
			cities.add(Json.object().put("City", Json.object().put("id", city.id).put("city", city.name))
					.put("Country", Json.object().put("id", city.countryId).put("description", country(city.countryId))));
		}
		call.json(200, cities);
	}

	private City city(int id) {
		for (City city : store.cities) {
			if (city.id == id) {
				return city;
			}
		}
		return null;
	}

	private String country(int id) {
		for (Country country : store.countries) {
			if (country.id == id) {
				return country.name;
			}
		}
		return "";
	}

	/** 1 EUR, 2 CHF, 3 GBP, 4 PLN, as the app formats prices. */
	private static int currencyCode(String currency) {
		return Math.max(0, java.util.Arrays.asList("EUR", "CHF", "GBP", "PLN").indexOf(currency) + 1);
	}

	/** The number in the text, 0 when there is none. */
	private static int number(String text) {
		try {
			return (int) Double.parseDouble(text.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}

	/** Great-circle distance in km. */
	static double kilometres(double lat1, double lng1, double lat2, double lng2) {
		double dLat = Math.toRadians(lat2 - lat1);
		double dLng = Math.toRadians(lng2 - lng1);
		double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(Math.toRadians(lat1)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 6371 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
	}
}
