// Stand-in for the app's REST server, used by the tests and the start: the in-memory data.
package com.meldevex.stubserver;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the server knows, loaded from stubserver/seed.txt. Lines are
 * "kind key=value | key=value ..."; "#" starts a comment line. Callers hold the store's lock.
 */
final class Store {

	static final String SEED = "/stubserver/seed.txt";

	final List<Country> countries = new ArrayList<Country>();

	final List<City> cities = new ArrayList<City>();

	final List<User> users = new ArrayList<User>();

	/** Lifts offered and requested; the search reads them, lift posting adds to them. */
	final List<Lift> lifts = new ArrayList<Lift>();

	/** Bookings on the lifts; the owners' lift lists count them. */
	final List<Booking> bookings = new ArrayList<Booking>();

	final List<Rating> ratings = new ArrayList<Rating>();

	/** Messages between users, oldest first. */
	final List<Message> messages = new ArrayList<Message>();

	/** Help page hrefs, dynamic urls and dynamic texts of /api/config. */
	final List<String> helpLinks = new ArrayList<String>();

	final Map<String, String> dynamicUrls = new LinkedHashMap<String, String>();

	final Map<String, String> dynamicTexts = new LinkedHashMap<String, String>();

	/** Page name to {title, body html}. */
	final Map<String, String[]> pages = new HashMap<String, String[]>();

	/** Facebook access token to login, set by tests. */
	final Map<String, String> facebookTokens = new HashMap<String, String>();

	final List<Mail> mails = new ArrayList<Mail>();

	private final SecureRandom random = new SecureRandom();

	static Store load() throws IOException {
		Store store = new Store();
		InputStream in = Store.class.getResourceAsStream(SEED);
		if (in == null) {
			throw new IOException("seed data not on the class path: " + SEED);
		}
		BufferedReader reader = new BufferedReader(new InputStreamReader(in, StandardCharsets.UTF_8));
		try {
			String line;
			while ((line = reader.readLine()) != null) {
				line = line.trim();
				if (!line.isEmpty() && !line.startsWith("#")) {
					store.add(line);
				}
			}
		} finally {
			reader.close();
		}
		return store;
	}

	private void add(String line) {
		int space = line.indexOf(' ');
		String kind = line.substring(0, space);
		Map<String, String> v = new HashMap<String, String>();
		for (String pair : line.substring(space + 1).split("\\|")) {
			int equals = pair.indexOf('=');
			v.put(pair.substring(0, equals).trim(), pair.substring(equals + 1).trim());
		}
		if ("country".equals(kind)) {
			countries.add(new Country(Integer.parseInt(v.get("id")), v.get("name")));
		} else if ("city".equals(kind)) {
			cities.add(new City(Integer.parseInt(v.get("id")), Integer.parseInt(v.get("country")), v.get("name"),
					Double.parseDouble(v.get("lat")), Double.parseDouble(v.get("lng"))));
		} else if ("user".equals(kind)) {
			User user = new User();
			user.username = v.get("username");
			user.password = v.get("password");
			user.hashId = v.get("hash_id");
			user.sex = Integer.parseInt(v.get("sex"));
			user.firstname = orEmpty(v.get("firstname"));
			user.lastname = orEmpty(v.get("lastname"));
			user.email = orEmpty(v.get("email"));
			user.phonePrimary = orEmpty(v.get("phone_primary"));
			user.phoneSecondary = orEmpty(v.get("phone_secondary"));
			user.phoneTertiary = orEmpty(v.get("phone_tertiary"));
			user.phoneMobile = orEmpty(v.get("phone_mobile"));
			user.mobileValidated = Boolean.parseBoolean(v.get("mobile_validated"));
			user.carId = v.containsKey("car_id") ? Integer.parseInt(v.get("car_id")) : 0;
			user.carName = orEmpty(v.get("car_name"));
			users.add(user);
		} else if ("help".equals(kind)) {
			helpLinks.add(v.get("href"));
		} else if ("url".equals(kind)) {
			dynamicUrls.put(v.get("key"), v.get("href"));
		} else if ("text".equals(kind)) {
			dynamicTexts.put(v.get("key"), v.get("text"));
		} else if ("lift".equals(kind)) {
			lifts.add(Lift.fromSeed(v));
		} else if ("booking".equals(kind)) {
			bookings.add(Booking.fromSeed(v, lifts));
		} else if ("message".equals(kind)) {
			messages.add(Message.fromSeed(v));
		} else if ("page".equals(kind)) {
			pages.put(v.get("name"), new String[] { v.get("title"), v.get("body") });
		} else {
			throw new IllegalArgumentException("unknown seed line: " + line);
		}
	}

	private static String orEmpty(String value) {
		return value == null ? "" : value;
	}

	/** The user with this username or e-mail, or null. */
	User user(String login) {
		for (User user : users) {
			if (user.hasLogin(login)) {
				return user;
			}
		}
		return null;
	}

	/** The user whose login and password match, or null. */
	User authenticate(String login, String password) {
		User user = user(login);
		return user != null && user.password.equals(password) ? user : null;
	}

	/** A fresh hash id no user has yet. */
	String newHashId() {
		String hashId;
		do {
			hashId = String.format("%08x", random.nextInt());
		} while (userByHashId(hashId) != null);
		return hashId;
	}

	User userByHashId(String hashId) {
		for (User user : users) {
			if (user.hashId.equals(hashId)) {
				return user;
			}
		}
		return null;
	}

	String newPassword() {
		String letters = "abcdefghjkmnpqrstuvwxyz23456789";
		StringBuilder password = new StringBuilder();
		for (int i = 0; i < 10; i++) {
			password.append(letters.charAt(random.nextInt(letters.length())));
		}
		return password.toString();
	}
}
