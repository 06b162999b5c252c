// Stand-in for the app's REST server, used by the tests and the start: posting, editing and deleting lifts.
package com.meldevex.stubserver;

import java.io.IOException;
import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The user's own lifts as the lift form sends and reads them: POST /api/addLift and
 * /api/editLift/{hash_id} (the form LiftParametersCodec writes), GET /api/getLift/{hash_id} (the
 * JSON it parses), the pricing of a route GET /api/pricing, a new mobile number from the post form
 * GET /api/addPhoneMobile/{number}, and POST /lifts_mod/delete, which asks for a reason first
 * while the lift has bookings. Lifts go to the store, so search and the user's lift lists see them.
 * A refused form is the error shape with 200: the app reads the fields of a 200 only.
 */
final class PostingArea implements Handler {

	static final String[] WEEKDAYS = { "monday", "tuesday", "wednesday", "thursday", "friday", "saturday", "sunday" };

	static final String[] PHONES = { "phone_primary", "phone_secondary", "phone_tertiary", "phone_mobile" };

	static final String[] ALIASES = { "fullname", "firstname", "lastname", "username" };

	static final String[] CURRENCIES = { "EUR", "CHF", "GBP", "PLN" };

	/** Why the driver cancels a lift that has bookings; the app sends the index as reason_id. */
	static final String[] DELETE_REASONS = { "I can't drive on this date.", "My plans have changed.", "Another reason." };

	static final int MAX_SEATS = 8;

	/** The price dialog's digits reach 199. */
	static final int MAX_PRICE = 199;

	/** The per-seat price the server recommends per km of the route, in whole units. */
	static final double PRICE_PER_KM = 0.06;

	private static final Pattern LOCATION_ID = Pattern.compile("\"id\"\\s*:\\s*\"?(-?\\d+)");

	private static final Pattern TIME = Pattern.compile("(\\d{1,2}):(\\d{2})(:\\d{2})?");

	private final Store store;

	/**
	 * What the form says is shown of the driver on each lift: the alias's display right and the
	 * phone shown (null for none). Lifts not posted here show the full name and the mobile number.
	 */
	private final Map<Lift, String[]> displayRights = new HashMap<Lift, String[]>();

	PostingArea(Store store) {
		this.store = store;
	}

	void register(StubServer server) {
		server.route("/api/addLift", StubServer.Access.USER, this);
		server.route("/api/editLift", StubServer.Access.USER, this);
		server.route("/api/getLift", StubServer.Access.USER, this);
		server.route("/api/pricing", StubServer.Access.USER, this);
		server.route("/api/addPhoneMobile", StubServer.Access.USER, this);
		server.route("/lifts_mod/delete", StubServer.Access.USER, this);
	}

	@Override
	public void handle(Call call) throws IOException {
		if (call.is("POST", "/api/addLift")) {
			save(call, null);
		} else if ("POST".equals(call.method) && call.path.startsWith("/api/editLift/")) {
			Lift lift = ownLift(call.user, single(call.segmentsAfter("/api/editLift")));
			if (lift == null) {
				call.error(404, "This lift does not exist any more.");
			} else {
				save(call, lift);
			}
		} else if ("GET".equals(call.method) && call.path.startsWith("/api/getLift/")) {
			Lift lift = ownLift(call.user, single(call.segmentsAfter("/api/getLift")));
			if (lift == null) {
				call.error(404, "This lift does not exist any more.");
			} else {
				call.json(200, liftJson(lift));
			}
		} else if (call.is("GET", "/api/pricing")) {
			pricing(call);
		} else if ("GET".equals(call.method) && call.path.startsWith("/api/addPhoneMobile/")) {
			addPhoneMobile(call);
		} else if (call.is("POST", "/lifts_mod/delete")) {
			delete(call);
		} else {
			call.error(404, "Not found: " + call.method + " " + call.path);
		}
	}

	private static String single(List<String> segments) {
		return segments.size() == 1 ? segments.get(0) : null;
	}

	private Lift ownLift(User user, String hashId) {
		for (Lift lift : store.lifts) {
			if (lift.hashId.equals(hashId) && lift.userHashId.equals(user.hashId)) {
				return lift;
			}
		}
		return null;
	}

	private City city(int id) {
		for (City city : store.cities) {
			if (city.id == id) {
				return city;
			}
		}
		return null;
	}

	private Country country(int id) {
		for (Country country : store.countries) {
			if (country.id == id) {
				return country;
			}
		}
		return null;
	}

	private static int number(String text, int otherwise) {
		try {
			return Integer.parseInt(text.trim());
		} catch (NumberFormatException e) {
			return otherwise;
		}
	}

	/** The bookings on the lift for today or later. */
	private List<Booking> upcomingBookings(Lift lift) {
		List<Booking> bookings = new ArrayList<Booking>();
		for (Booking booking : store.bookings) {
			if (booking.liftHashId.equals(lift.hashId) && !LocalDate.parse(booking.date).isBefore(LocalDate.now())) {
				bookings.add(booking);
			}
		}
		return bookings;
	}

	// ---- add and edit ----

	/**
	 * Checks the form and stores it as a new lift (existing null) or over the existing one. A lift
	 * with bookings keeps its route, date and time.
	 */
	private void save(Call call, Lift existing) throws IOException {
		List<String> errors = new ArrayList<String>();
		Lift lift = new Lift();
		String type = call.param("type");
		if (!"b".equals(type) && !"s".equals(type)) {
			errors.add("type");
			errors.add("Please choose an offer or a request.");
		}
		lift.type = type;

		for (int i = 0; !call.params("cities[" + i + "]").isEmpty(); i++) {
			int id = number(call.param("cities[" + i + "]"), -1);
			if (city(id) == null) {
				errors.add("cities");
				errors.add("Please choose the cities of the route again.");
				break;
			}
			if (lift.cityIds.contains(id)) {
				errors.add("cities");
				errors.add("A city can be on the route only once.");
				break;
			}
			lift.cityIds.add(id);
		}
		if (lift.cityIds.size() < 2) {
			errors.add("cities");
			errors.add("Please choose where the lift starts and ends.");
		}

		boolean regular = !"0".equals(call.param("repetition"));
		if (regular) {
			boolean anyDay = false;
			for (int i = 0; i < 7; i++) {
				for (int j = 0; j < 7; j++) {
					if (WEEKDAYS[i].equals(call.param("repetition[days][" + j + "]"))) {
						lift.days[i] = true;
						anyDay = true;
					}
				}
			}
			if (!anyDay) {
				errors.add("repetition");
				errors.add("Please choose the days the lift runs on.");
			}
			lift.biweekly = "1".equals(call.param("repetition[is_biweekly]"));
			lift.evenWeek = "1".equals(call.param("repetition[is_even_week]"));
		} else {
			try {
				lift.date = LocalDate.parse(call.param("date")).toString();
				if (LocalDate.parse(lift.date).isBefore(LocalDate.now())) {
					errors.add("date");
					errors.add("The date is in the past.");
				}
			} catch (DateTimeParseException e) {
				errors.add("date");
				errors.add("Please choose a date.");
			}
		}

		Matcher time = TIME.matcher(call.param("time"));
		if (time.matches() && Integer.parseInt(time.group(1)) < 24 && Integer.parseInt(time.group(2)) < 60) {
			lift.time = String.format("%02d:%s", Integer.parseInt(time.group(1)), time.group(2));
		} else {
			errors.add("time");
			errors.add("Please choose a time.");
		}

		lift.seats = number(call.param("seats"), 0);
		if (lift.seats < 1 || lift.seats > MAX_SEATS) {
			errors.add("seats");
			errors.add("Please choose between 1 and " + MAX_SEATS + " seats.");
		}

		if ("b".equals(type)) {
			int price = number(call.param("price"), -1);
			lift.bookingActive = number(call.param("booking_active"), 0);
			if (lift.bookingActive < 0 || lift.bookingActive > 2) {
				errors.add("booking_active");
				errors.add("Please choose how passengers pay.");
			}
			if (price < 0 || price > MAX_PRICE || (lift.bookingActive > 0 && price < 2)) {
				errors.add("price");
				errors.add("Please choose a price per seat.");
			}
			lift.price = price > 0 ? String.valueOf(price) : "";
		}

		lift.currency = call.param("currency");
		if (!Arrays.asList(CURRENCIES).contains(lift.currency)) {
			errors.add("currency");
			errors.add("Please choose a currency.");
		}

		lift.womenOnly = "1".equals(call.param("is_women_only"));
		if (lift.womenOnly && call.user.sex != 1) {
			errors.add("is_women_only");
			errors.add("Only women can offer lifts for women only.");
		}
		lift.trainLift = "1".equals(call.param("is_train_lift"));
		lift.smoker = "1".equals(call.param("is_smoker"));
		lift.carId = number(call.param("car_id"), 0);
		lift.comment = call.param("comment");
		lift.fanrideId = call.param("fanride_id");
		lift.showGmaps = !"0".equals(call.param("show_gmaps"));

		String alias = call.param("display_rights[driver_alias][display_right]");
		if (!Arrays.asList(ALIASES).contains(alias)) {
			alias = ALIASES[0];
		}
		String phone = null;
		for (String source : PHONES) {
			if ("public".equals(call.param("display_rights[driver_" + source + "][display_right]"))) {
				phone = source;
			}
		}

		if (existing != null && !upcomingBookings(existing).isEmpty() && errors.isEmpty()
				&& (!existing.cityIds.equals(lift.cityIds) || existing.isRegular() != lift.isRegular()
						|| (lift.date != null && !lift.date.equals(existing.date)) || !existing.time.equals(lift.time))) {
			errors.add("cities");
			errors.add("The route, date and time of a lift with bookings can't be changed.");
		}
		if (!errors.isEmpty()) {
			call.error(200, "Please check the lift.", errors.toArray(new String[errors.size()]));
			return;
		}

		if (existing == null) {
			lift.hashId = newLiftHashId();
			lift.userHashId = call.user.hashId;
			store.lifts.add(lift);
		} else {
			lift.hashId = existing.hashId;
			lift.userHashId = existing.userHashId;
			lift.departurePoint = existing.departurePoint;
			lift.departureComment = existing.departureComment;
			lift.destinationPoint = existing.destinationPoint;
			lift.destinationComment = existing.destinationComment;
			lift.datesOff.addAll(existing.datesOff);
			store.lifts.set(store.lifts.indexOf(existing), lift);
			displayRights.remove(existing);
		}
		displayRights.put(lift, new String[] { alias, phone });
		call.json(200, Json.object().put("error", false).put("message", "Your lift is saved.").put("hash_id", lift.hashId));
	}

	private String newLiftHashId() {
		String hashId;
		boolean taken;
		do {
			hashId = store.newHashId();
			taken = false;
			for (Lift lift : store.lifts) {
				taken |= lift.hashId.equals(hashId);
			}
		} while (taken);
		return hashId;
	}

	/** The lift as GET /api/getLift sends it, the fields LiftParametersCodec.parseLiftParameters reads. */
	private Json liftJson(Lift lift) {
		Json cities = Json.array();
		for (int id : lift.cityIds) {
			City city = city(id);
			Country country = country(city.countryId);
			cities.add(Json.object().put("id", city.id).put("name", city.name).put("country_id", city.countryId)
					.put("country_name", country == null ? "" : country.name));
		}
		Json repetition = Json.object();
		if (lift.isRegular()) {
			Json days = Json.array();
			for (int i = 0; i < 7; i++) {
				if (lift.days[i]) {
					days.add(WEEKDAYS[i]);
				}
			}
			repetition.put("days", days).put("is_biweekly", lift.biweekly).put("is_even_week", lift.evenWeek);
		}
		String[] rights = displayRights.get(lift);
		if (rights == null) {
			User owner = store.userByHashId(lift.userHashId);
			rights = new String[] { ALIASES[0], owner != null && !owner.phoneMobile.isEmpty() ? "phone_mobile" : null };
		}
		Json display = Json.object().put("driver_alias", Json.object().put("source", "").put("display_right", rights[0]));
		for (String source : PHONES) {
			display.put("driver_" + source, Json.object().put("source", source)
					.put("display_right", source.equals(rights[1]) ? "public" : "nobody"));
		}
		display.put("driver_email_primary", Json.object().put("source", "email_primary").put("display_right", "nobody"));
		return Json.object().put("hash_id", lift.hashId).put("type", lift.type).put("cities", cities)
				.put("date", lift.isRegular() ? "0" : lift.date).put("time", lift.time + ":00").put("repetition", repetition)
				.put("is_women_only", lift.womenOnly ? 1 : 0).put("is_train_lift", lift.trainLift ? 1 : 0)
				.put("is_smoker", lift.smoker ? 1 : 0).put("car_id", lift.carId).put("comment", lift.comment)
				.put("seats", lift.seats).put("price", lift.price.isEmpty() ? "0" : lift.price)
				.put("booking_active", lift.bookingActive).put("currency", lift.currency)
				.put("fanride_id", lift.fanrideId.isEmpty() ? "0" : lift.fanrideId).put("show_gmaps", lift.showGmaps ? 1 : 0)
				.put("display_rights", display);
	}

	// ---- pricing ----

	/**
	 * GET /api/pricing?location[]={"id":N}&...: the price limits and the recommended price for the
	 * route (by its length), the payment options with their fees, and the accounts each option
	 * still needs: cash bookings collect the booking fee from a pay-in bank account, online
	 * payments pay out to a bank or PayPal account.
	 */
	private void pricing(Call call) throws IOException {
		List<City> route = new ArrayList<City>();
		for (String location : call.params("location[]")) {
			Matcher id = LOCATION_ID.matcher(location);
			City city = id.find() ? city(Integer.parseInt(id.group(1))) : null;
			if (city == null) {
				call.error(404, "Please choose the cities of the route again.");
				return;
			}
			route.add(city);
		}
		if (route.size() < 2) {
			call.error(404, "Please choose where the lift starts and ends.");
			return;
		}
		double km = 0;
		for (int i = 1; i < route.size(); i++) {
			km += distanceKm(route.get(i - 1), route.get(i));
		}
		int recommended = Math.max(2, Math.min(MAX_PRICE, (int) Math.round(km * PRICE_PER_KM)));
		int min = Math.max(2, recommended / 2);
		int max = Math.min(MAX_PRICE, Math.max(recommended * 2, 10));
		// Swiss routes are priced in francs, the others in euros
		int currencyId = route.get(0).countryId == 3 ? 2 : 1;
		String range = Math.max(min, recommended - 2) + " - " + Math.min(max, recommended + 2) + " " + CURRENCIES[currencyId - 1];

		PaymentArea.Accounts accounts = PaymentArea.of(call.user);
		Json cashFees = Json.array().add(fee("commission", "Booking fee per seat", 0, 1));
		Json onlineFees = Json.array().add(fee("commission", "Service fee", 10, 0));
		if (accounts.membership != null) {
			onlineFees.add(fee("discount", "Club member discount", 5, 0));
		}
		Json payin = Json.array();
		if (accounts.payinBank == null) {
			payin.add("bank");
		}
		Json payout = Json.array();
		if (accounts.payoutBank == null && accounts.payoutPaypal == null) {
			payout.add("bank").add("paypal");
		}
		call.json(200, Json.object().put("currency_id", currencyId).put("default_payment_type", 1)
				.put("can_add_adac_membership", accounts.membership == null)
				.put("no_booking_option", option("Passengers call or write to you and pay you in the car.", 0, max,
						recommended, range).put("commissions", Json.array()))
				.put("booking_cash_option", option("Passengers book their seats online and pay you in cash.", min, max,
						recommended, range).put("commissions", cashFees).put("requires_payin_account", payin))
				.put("booking_online_option", option("Passengers book and pay online; we pay the price out to you.", min,
						max, recommended, range).put("commissions", onlineFees).put("requires_payout_account", payout)));
	}

	private static Json option(String description, int min, int max, int recommended, String range) {
		return Json.object().put("description", description).put("min", min).put("max", max)
				.put("recommended_price", recommended).put("recommended_price_range", range);
	}

	private static Json fee(String type, String description, int percentage, int fixedAmount) {
		return Json.object().put("type", type).put("description", description).put("percentage", percentage)
				.put("fixed_amount", fixedAmount);
	}

	/** The great-circle distance between two cities. */
	static double distanceKm(City a, City b) {
		double lat1 = Math.toRadians(a.lat);
		double lat2 = Math.toRadians(b.lat);
		double dLat = lat2 - lat1;
		double dLng = Math.toRadians(b.lng - a.lng);
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(lat1) * Math.cos(lat2) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * 6371 * Math.asin(Math.sqrt(h));
	}

	// ---- phone ----

	/**
	 * GET /api/addPhoneMobile/{number}: the number in the path becomes the user's mobile number,
	 * as PhoneArea.storeMobile takes it.
	 */
	private void addPhoneMobile(Call call) throws IOException {
		if (PhoneArea.storeMobile(call, single(call.segmentsAfter("/api/addPhoneMobile")))) {
			call.json(200, Json.object().put("error", false).put("message", "Your mobile number is saved."));
		}
	}

	// ---- delete ----

	/**
	 * POST /lifts_mod/delete with hash_ids[0]: deletes the user's lift. While it has bookings the
	 * first call answers with the reasons to choose from; the call with reason_id (and comment)
	 * then deletes the lift and its bookings.
	 */
	private void delete(Call call) throws IOException {
		Lift lift = ownLift(call.user, call.param("hash_ids[0]"));
		if (lift == null) {
			call.error(200, "This lift does not exist any more.");
			return;
		}
		List<Booking> bookings = upcomingBookings(lift);
		if (!bookings.isEmpty()) {
			if (call.params("reason_id").isEmpty()) {
				Json reasons = Json.array();
				for (String reason : DELETE_REASONS) {
					reasons.add(reason);
				}
				call.json(200, Json.object().put("error", false).put("reasons", reasons)
						.put("message", "Your lift has bookings. Please tell the passengers why you cancel it."));
				return;
			}
			int reason = number(call.param("reason_id"), -1);
			if (reason < 0 || reason >= DELETE_REASONS.length) {
				call.error(200, "Please choose why you cancel the lift.", "reason_id", "is not a reason");
				return;
			}
		}
		for (Iterator<Booking> it = store.bookings.iterator(); it.hasNext();) {
			if (it.next().liftHashId.equals(lift.hashId)) {
				it.remove();
			}
		}
		store.lifts.remove(lift);
		displayRights.remove(lift);
		call.json(200, Json.object().put("error", false).put("message", "Your lift is deleted."));
	}
}
