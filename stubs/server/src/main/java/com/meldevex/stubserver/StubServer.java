// Stand-in for the app's REST server, used by the tests and the start: the server itself.
package com.meldevex.stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * The app's REST server, in memory, on a free loopback port. Areas register path prefixes with
 * the access they need; calls go to the longest matching prefix, one at a time.
 */
public final class StubServer {

	/** PUBLIC: web pages, no credentials. ANONYMOUS: the app's fixed placeholder credentials or a user. USER: a user. */
	enum Access {
		PUBLIC, ANONYMOUS, USER
	}

	/** The fixed credentials the app sends for calls without a user (login, password). */
	private static final String[][] PLACEHOLDERS = { { "API_USER", "API_PASSWORD" }, { "ipa", "YOUR_API_PASSWORD" },
			{ "API_USER_PLACEHOLDER", "API_PASSWORD_PLACEHOLDER" }, { "LOGIN_PLACEHOLDER", "PASSWORD_PLACEHOLDER" } };

	private final Store store;

	private final Map<String, Access> access = new LinkedHashMap<String, Access>();

	private final Map<String, Handler> handlers = new LinkedHashMap<String, Handler>();

	private HttpServer http;

	private ExecutorService executor;

	private volatile String baseUrl;

	public StubServer() throws IOException {
		store = Store.load();
		new UsersArea(store).register(this);
		new PagesArea(store).register(this);
		new SearchArea(store).register(this);
		new PhoneArea().register(this);
		new PaymentArea().register(this);
		new MyLiftsArea(store).register(this);
		new BookingArea(store).register(this);
		new PostingArea(store).register(this);
		new ProfileArea(store).register(this);
		new MessagesArea(store).register(this);
	}

	/** Sends calls whose path is the prefix or lies below it to the handler. */
	void route(String prefix, Access needed, Handler handler) {
		access.put(prefix, needed);
		handlers.put(prefix, handler);
	}

	public synchronized StubServer start() throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		executor = Executors.newCachedThreadPool(new ThreadFactory() {
			@Override
			public Thread newThread(Runnable runnable) {
				Thread thread = new Thread(runnable, "stub-server");
				thread.setDaemon(true);
				return thread;
			}
		});
		http.setExecutor(executor);
		http.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				dispatch(exchange);
			}
		});
		http.start();
		baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
		return this;
	}

	public synchronized void stop() {
		if (http != null) {
			http.stop(0);
			executor.shutdownNow();
			http = null;
		}
	}

	/** "http://127.0.0.1:PORT", the value for the app's base URL. */
	public String getBaseUrl() {
		return baseUrl;
	}

	/** The user with this username or e-mail, or null; its fields are the server's state. */
	public User user(String login) {
		synchronized (store) {
			return store.user(login);
		}
	}

	/** Lets POST /api/facebook/login with this access token log in as the user with this login. */
	public void setFacebookToken(String token, String login) {
		synchronized (store) {
			store.facebookTokens.put(token, login);
		}
	}

	/** The e-mails the server has sent so far (password recovery). */
	/** The ratings users gave, oldest first. */
	public List<Rating> ratings() {
		return store.ratings;
	}

	public List<Mail> mails() {
		synchronized (store) {
			return new ArrayList<Mail>(store.mails);
		}
	}

	private void dispatch(HttpExchange exchange) {
		try {
			Call call = new Call(exchange, getBaseUrl());
			synchronized (store) {
				String prefix = prefixOf(call.path);
				if (prefix == null) {
					call.error(404, "Not found: " + call.path);
				} else if (!authorize(call, access.get(prefix))) {
					exchange.getResponseHeaders().set("WWW-Authenticate", "Basic realm=\"api\"");
					call.error(401, "Invalid login or password");
				} else {
					handlers.get(prefix).handle(call);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
			try {
				exchange.sendResponseHeaders(500, -1);
			} catch (IOException ignored) {
				// the answer was already under way
			}
		} finally {
			exchange.close();
		}
	}

	private String prefixOf(String path) {
		String best = null;
		for (String prefix : handlers.keySet()) {
			if ((path.equals(prefix) || path.startsWith(prefix + "/")) && (best == null || prefix.length() > best.length())) {
				best = prefix;
			}
		}
		return best;
	}

	/** Sets call.user from Basic credentials, and says whether the call may go on. */
	private boolean authorize(Call call, Access needed) {
		String header = call.exchange.getRequestHeaders().getFirst("Authorization");
		String login = null;
		String password = null;
		if (header != null && header.regionMatches(true, 0, "Basic ", 0, 6)) {
			try {
				String pair = new String(Base64.getDecoder().decode(header.substring(6).trim()), StandardCharsets.UTF_8);
				int colon = pair.indexOf(':');
				if (colon >= 0) {
					login = pair.substring(0, colon);
					password = pair.substring(colon + 1);
				}
			} catch (IllegalArgumentException e) {
				// not Base64: no credentials
			}
		}
		call.user = login == null ? null : store.authenticate(login, password);
		if (needed == Access.PUBLIC || call.user != null) {
			return true;
		}
		if (needed == Access.ANONYMOUS) {
			for (String[] placeholder : PLACEHOLDERS) {
				if (placeholder[0].equals(login) && placeholder[1].equals(password)) {
					return true;
				}
			}
		}
		return false;
	}

	/** Runs the server alone: prints the base URL and serves until killed. */
	public static void main(String[] args) throws Exception {
		StubServer server = new StubServer().start();
		System.out.println(server.getBaseUrl());
		System.out.flush();
		Thread.currentThread().join();
	}
}
