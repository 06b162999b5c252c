// Stand-in for the app's REST server, used by the tests and the start: users, login, registration.
package com.meldevex.stubserver;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

/**
 * /users/view, the registration and password pages the app shows in a WebView, the Facebook
 * login and the device token.
 */
final class UsersArea implements Handler {

	private final Store store;

	UsersArea(Store store) {
		this.store = store;
	}

	void register(StubServer server) {
		server.route("/users/view", StubServer.Access.USER, this);
		server.route("/users/add", StubServer.Access.PUBLIC, this);
		server.route("/users/newpassword", StubServer.Access.PUBLIC, this);
		server.route("/users/login", StubServer.Access.PUBLIC, this);
		server.route("/users/facebook_registration", StubServer.Access.PUBLIC, this);
		server.route("/api/facebook/login", StubServer.Access.ANONYMOUS, this);
		server.route("/api/addDeviceToken", StubServer.Access.USER, this);
	}

	@Override
	public void handle(Call call) throws IOException {
		if (call.is("GET", "/users/view")) {
			call.json(200, call.user.toJson());
		} else if (call.is("GET", "/users/add")) {
			call.html(200, registrationForm(call, new ArrayList<String>()));
		} else if (call.is("POST", "/users/add")) {
			addUser(call);
		} else if (call.is("GET", "/users/add/success")) {
			// RegistrationActivity takes a URL holding "success" as a finished registration.
			call.html(200, Html.page("Registration complete",
					"<p>Your account is ready.</p><p><a href=\"/users/login\">Log in</a></p>"));
		} else if (call.is("GET", "/users/newpassword")) {
			call.html(200, passwordForm("", null));
		} else if (call.is("POST", "/users/newpassword")) {
			newPassword(call);
		} else if (call.is("GET", "/users/newpassword/success")) {
			// PasswordRecoveryActivity closes on a URL holding "success".
			call.html(200, Html.page("New password sent",
					"<p>We sent a new password to your e-mail address.</p><p><a href=\"/users/login\">Log in</a></p>"));
		} else if (call.is("GET", "/users/login")) {
			call.html(200, Html.page("Log in", "<p>Log in in the app with your username or e-mail address and password.</p>"));
		} else if (call.is("GET", "/users/facebook_registration")) {
			call.html(200, Html.page("Register with Facebook", "<p>Continue in the app with Facebook.</p>"));
		} else if (call.is("POST", "/api/facebook/login")) {
			facebookLogin(call);
		} else if (call.is("POST", "/api/addDeviceToken")) {
			addDeviceToken(call);
		} else {
			call.error(404, "Not found: " + call.method + " " + call.path);
		}
	}

	private void addUser(Call call) throws IOException {
		String username = call.param("username").trim();
		String email = call.param("email").trim();
		String password = call.param("password");
		List<String> errors = new ArrayList<String>();
		if (username.isEmpty()) {
			errors.add("Please enter a username.");
		} else if (store.user(username) != null) {
			errors.add("This username is taken.");
		}
		if (!email.contains("@")) {
			errors.add("Please enter a valid e-mail address.");
		} else if (store.user(email) != null) {
			errors.add("An account with this e-mail address exists already.");
		}
		if (password.length() < 6) {
			errors.add("The password needs at least 6 characters.");
		}
		if (!errors.isEmpty()) {
			call.html(400, registrationForm(call, errors));
			return;
		}
		User user = new User();
		user.username = username;
		user.email = email;
		user.password = password;
		user.hashId = store.newHashId();
		user.sex = "1".equals(call.param("sex")) ? 1 : 0;
		user.firstname = call.param("firstname").trim();
		user.lastname = call.param("lastname").trim();
		store.users.add(user);
		call.redirect("/users/add/success");
	}

	private String registrationForm(Call call, List<String> errors) {
		boolean female = "1".equals(call.param("sex"));
		return Html.page("Registration", Html.errors(errors)
				+ "<form method=\"post\" action=\"/users/add\">"
				+ Html.field("Username", "username", "text", call.param("username"))
				+ Html.field("E-mail", "email", "email", call.param("email"))
				+ Html.field("Password", "password", "password", "")
				+ Html.field("First name", "firstname", "text", call.param("firstname"))
				+ Html.field("Last name", "lastname", "text", call.param("lastname"))
				+ "<p><label>Gender<br><select name=\"sex\"><option value=\"0\">male</option><option value=\"1\""
				+ (female ? " selected" : "") + ">female</option></select></label></p>"
				+ "<p><button type=\"submit\">Register</button></p></form>"
				+ "<p><a href=\"/users/facebook_registration\">Register with Facebook</a></p>"
				+ "<p><a href=\"/users/login\">I have an account already</a></p>"
				+ "<p><a href=\"/pages/imprint\">Imprint</a> <a href=\"/pages/privacy\">Privacy</a></p>");
	}

	private void newPassword(Call call) throws IOException {
		String email = call.param("email").trim();
		User user = store.user(email);
		if (user == null || !user.email.equalsIgnoreCase(email)) {
			call.html(400, passwordForm(email, "No account uses this e-mail address."));
			return;
		}
		user.password = store.newPassword();
		store.mails.add(new Mail(user.email, "Your new password",
				"Hello " + user.username + ", your new password is: " + user.password));
		call.redirect("/users/newpassword/success");
	}

	private String passwordForm(String email, String error) {
		List<String> errors = new ArrayList<String>();
		if (error != null) {
			errors.add(error);
		}
		return Html.page("Forgot your password?", Html.errors(errors)
				+ "<p>Enter the e-mail address of your account and we send you a new password.</p>"
				+ "<form method=\"post\" action=\"/users/newpassword\">"
				+ Html.field("E-mail", "email", "email", email)
				+ "<p><button type=\"submit\">Send new password</button></p></form>");
	}

	/**
	 * FacebookLoginTask reads the body of a 200 only, so a failure is the error shape with 200 too.
	 */
	private void facebookLogin(Call call) throws IOException {
		String token = call.param("access_token");
		String login = store.facebookTokens.get(token);
		User user = login == null ? null : store.user(login);
		if (token.isEmpty()) {
			call.error(200, "Facebook login failed: no access token.", "access_token", "is missing");
		} else if (user == null) {
			call.error(200, "This Facebook account is not linked to a user.", "access_token", "is not known");
		} else {
			call.json(200, Json.object().put("error", false).put("username", user.username).put("password", user.password));
		}
	}

	/** A device token belongs to one user: the one who sent it last. */
	private void addDeviceToken(Call call) throws IOException {
		String token = call.param("device_token");
		if (token.isEmpty()) {
			call.error(400, "The device token is missing.", "device_token", "is missing");
			return;
		}
		for (User user : store.users) {
			user.deviceTokens.remove(token);
		}
		call.user.deviceTokens.put(token, call.param("device_name"));
		call.json(200, Json.object().put("error", false).put("message", "Device token saved."));
	}
}
