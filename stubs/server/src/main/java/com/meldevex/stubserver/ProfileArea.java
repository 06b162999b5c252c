// Stand-in for the app's REST server, used by the tests and the start: public profiles and ratings.
package com.meldevex.stubserver;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * GET /api/publicProfile/{user}, GET /api/publicRatings/{user}/{page} (ten a page, newest first),
 * GET /api/prepareRating/{booking} and POST /api/addRating/{booking}. A booking is rated by its
 * passenger (rating the driver) or by the driver (rating the passenger), once each.
 */
final class ProfileArea implements Handler {

	static final int PAGE_SIZE = 10;

	/** The yes/no questions of a rating: key, text, the percentage it counts into. */
	static final String[][] QUESTIONS = {
			{ "punctual", "Was the ride on time?", "timeliness" },
			{ "agreement", "Did everything go as agreed?", "agreement" },
			{ "comfort", "Did you feel at ease?", "well_being" } };

	private final Store store;

	ProfileArea(Store store) {
		this.store = store;
	}

	void register(StubServer server) {
		server.route("/api/publicProfile", StubServer.Access.USER, this);
		server.route("/api/publicRatings", StubServer.Access.USER, this);
		server.route("/api/prepareRating", StubServer.Access.USER, this);
		server.route("/api/addRating", StubServer.Access.USER, this);
	}

	@Override
	public void handle(Call call) throws IOException {
		if (call.path.startsWith("/api/publicProfile/")) {
			publicProfile(call, store.userByHashId(call.segmentsAfter("/api/publicProfile").get(0)));
		} else if (call.path.startsWith("/api/publicRatings/")) {
			List<String> segments = call.segmentsAfter("/api/publicRatings");
			publicRatings(call, store.userByHashId(segments.get(0)),
					segments.size() > 1 ? Integer.parseInt(segments.get(1)) : 1);
		} else if (call.path.startsWith("/api/prepareRating/")) {
			prepareRating(call, call.segmentsAfter("/api/prepareRating").get(0));
		} else if ("POST".equals(call.method) && call.path.startsWith("/api/addRating/")) {
			addRating(call, call.segmentsAfter("/api/addRating").get(0));
		} else {
			call.error(404, "Not found: " + call.method + " " + call.path);
		}
	}

	private void publicProfile(Call call, User user) throws IOException {
		if (user == null) {
			call.error(404, "No such user.");
			return;
		}
		List<Rating> ratings = ratingsOf(user);
		double average = 0;
		for (Rating rating : ratings) {
			average += rating.stars;
		}
		Json car = Json.object();
		if (user.carId != 0) {
			car.put("model", user.carName).put("producer", "").put("color", "").put("built", "")
					.put("air_condition", "").put("tyres", "").put("license_plate", "")
					.put("car_images", Json.array().add("/img/car/" + user.carId + ".png"));
		}
		call.json(200, Json.object()
				.put("activity", Json.object().put("activity_index", ratings.size())
						.put("average_user_rating", ratings.isEmpty() ? 0 : average / ratings.size())
						.put("average_user_rating_count", ratings.size()))
				.put("profile", Json.object().put("name", user.firstname + " " + user.lastname)
						.put("gender", user.sex == 1 ? "female" : "male"))
				.put("car", car)
				.put("authentication", Json.object().put("authentication_mobile", user.mobileValidated)
						.put("authentication_facebook", false).put("authentication_passport", false)
						.put("authentication_adac", false)));
	}

	private void publicRatings(Call call, User user, int page) throws IOException {
		if (user == null) {
			call.error(404, "No such user.");
			return;
		}
		List<Rating> ratings = ratingsOf(user);
		Json general = Json.object();
		for (String[] question : QUESTIONS) {
			int answered = 0;
			int yes = 0;
			for (Rating rating : ratings) {
				Integer answer = rating.answers.get(question[0]);
				if (answer != null) {
					answered++;
					yes += answer;
				}
			}
			general.put(question[2], answered == 0 ? null : 100 * yes / answered);
		}
		Json list = Json.array();
		for (int i = (page - 1) * PAGE_SIZE; i >= 0 && i < Math.min(ratings.size(), page * PAGE_SIZE); i++) {
			Rating rating = ratings.get(ratings.size() - 1 - i);
			list.add(Json.object().put("date", rating.date).put("comment", rating.comment)
					.put("name", rating.authorName).put("rating", rating.stars));
		}
		call.json(200, Json.object().put("general", general).put("ratings", list));
	}

	private void prepareRating(Call call, String bookingHashId) throws IOException {
		User rated = ratedUser(call, bookingHashId);
		if (rated == null) {
			call.error(200, "There is nothing to rate for this booking.");
			return;
		}
		Booking booking = booking(bookingHashId);
		Lift lift = lift(booking.liftHashId);
		Json questions = Json.object();
		for (String[] question : QUESTIONS) {
			questions.put(question[0], question[1]);
		}
		call.json(200, Json.object()
				.put("rated_user", Json.object().put("name", rated.firstname + " " + rated.lastname)
						.put("age_group", "").put("profile_picture", ""))
				.put("lift_date", booking.date)
				.put("route", Json.object().put("departure", cityName(lift.cityIds.get(0)))
						.put("destination", cityName(lift.cityIds.get(lift.cityIds.size() - 1))))
				.put("subject", "Rate " + rated.firstname)
				.put("rating_question", "How was the ride with " + rated.firstname + "?")
				.put("questions", questions));
	}

	private void addRating(Call call, String bookingHashId) throws IOException {
		User rated = ratedUser(call, bookingHashId);
		if (rated == null) {
			call.error(200, "There is nothing to rate for this booking.");
			return;
		}
		Rating rating = new Rating();
		for (String[] question : QUESTIONS) {
			String answer = call.param("question[" + question[0] + "]");
			if (answer.isEmpty()) {
				call.error(200, "Please answer every question.", "question[" + question[0] + "]", "is missing");
				return;
			}
			rating.answers.put(question[0], Integer.parseInt(answer));
		}
		rating.ratedUserHashId = rated.hashId;
		rating.authorName = call.user.firstname;
		rating.bookingHashId = bookingHashId;
		rating.stars = Integer.parseInt(call.param("rating"));
		rating.comment = call.param("comment");
		rating.date = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
		store.ratings.add(rating);
		call.json(200, Json.object().put("error", false));
	}

	/**
	 * The other party of the booking for the calling user, or null when the caller is neither
	 * its passenger nor its driver, or has rated it already.
	 */
	private User ratedUser(Call call, String bookingHashId) {
		Booking booking = booking(bookingHashId);
		Lift lift = booking == null ? null : lift(booking.liftHashId);
		if (lift == null) {
			return null;
		}
		for (Rating rating : store.ratings) {
			if (rating.bookingHashId.equals(bookingHashId) && rating.authorName.equals(call.user.firstname)) {
				return null;
			}
		}
		if (call.user.hashId.equals(booking.userHashId)) {
			return store.userByHashId(lift.userHashId);
		}
		return call.user.hashId.equals(lift.userHashId) ? store.userByHashId(booking.userHashId) : null;
	}

	private List<Rating> ratingsOf(User user) {
		List<Rating> result = new ArrayList<Rating>();
		for (Rating rating : store.ratings) {
			if (rating.ratedUserHashId.equals(user.hashId)) {
				result.add(rating);
			}
		}
		return result;
	}

	private Booking booking(String hashId) {
		for (Booking booking : store.bookings) {
			if (booking.hashId.equals(hashId)) {
				return booking;
			}
		}
		return null;
	}

	private Lift lift(String hashId) {
		for (Lift lift : store.lifts) {
			if (lift.hashId.equals(hashId)) {
				return lift;
			}
		}
		return null;
	}

	private String cityName(int id) {
		for (City city : store.cities) {
			if (city.id == id) {
				return city.name;
			}
		}
		return "";
	}
}
