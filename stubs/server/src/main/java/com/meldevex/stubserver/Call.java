// Stand-in for the app's REST server, used by the tests and the start: one request and its answer.
package com.meldevex.stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Wraps an exchange: method, path, query and form parameters, the authenticated user, and the
 * ways to answer (JSON, HTML, redirect, error shape).
 */
public final class Call {

	final HttpExchange exchange;

	final String method;

	final String path;

	final String baseUrl;

	private final Map<String, List<String>> query;

	private final Map<String, List<String>> form;

	/** The user whose Basic credentials came with the call, or null. */
	User user;

	Call(HttpExchange exchange, String baseUrl) throws IOException {
		this.exchange = exchange;
		this.baseUrl = baseUrl;
		this.method = exchange.getRequestMethod().toUpperCase();
		// Decoded as a URI path, so a "+" in it stays a "+".
		String uriPath = exchange.getRequestURI().getPath();
		this.path = uriPath.length() > 1 && uriPath.endsWith("/") ? uriPath.substring(0, uriPath.length() - 1) : uriPath;
		this.query = parse(exchange.getRequestURI().getRawQuery());
		this.form = "POST".equals(method) ? parse(readBody(exchange.getRequestBody())) : new LinkedHashMap<String, List<String>>();
	}

	public boolean is(String method, String path) {
		return this.method.equals(method) && this.path.equals(path);
	}

	/** The path segments after the given prefix, e.g. "/a/b/c" after "/a" gives [b, c]. */
	public List<String> segmentsAfter(String prefix) {
		List<String> segments = new ArrayList<String>();
		for (String segment : path.substring(prefix.length()).split("/")) {
			if (!segment.isEmpty()) {
				segments.add(segment);
			}
		}
		return segments;
	}

	/** The first value of a form field, else of a query parameter, else "". */
	public String param(String name) {
		List<String> values = params(name);
		return values.isEmpty() ? "" : values.get(0);
	}

	/** All values of a form field (or else query parameter), e.g. "names[]". */
	public List<String> params(String name) {
		if (form.containsKey(name)) {
			return form.get(name);
		}
		if (query.containsKey(name)) {
			return query.get(name);
		}
		return Collections.emptyList();
	}

	public void json(int status, Object body) throws IOException {
		send(status, "application/json; charset=utf-8", String.valueOf(body));
	}

	public void html(int status, String html) throws IOException {
		send(status, "text/html; charset=utf-8", html);
	}

	/** A 303 to a path of this server (or an absolute URL). */
	public void redirect(String target) throws IOException {
		exchange.getResponseHeaders().set("Location", target.startsWith("/") ? baseUrl + target : target);
		send(303, "text/plain; charset=utf-8", "");
	}

	/**
	 * The error shape {"error":true,"message":"...","fields":[{"field":"msg"}]}; fieldMessages
	 * holds pairs of field name and message.
	 */
	public void error(int status, String message, String... fieldMessages) throws IOException {
		json(status, errorBody(message, fieldMessages));
	}

	static Json errorBody(String message, String... fieldMessages) {
		Json fields = Json.array();
		for (int i = 0; i + 1 < fieldMessages.length; i += 2) {
			fields.add(Json.object().put(fieldMessages[i], fieldMessages[i + 1]));
		}
		return Json.object().put("error", true).put("message", message).put("fields", fields);
	}

	void send(int status, String contentType, String body) throws IOException {
		byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
		if (bytes.length > 0) {
			OutputStream out = exchange.getResponseBody();
			out.write(bytes);
			out.close();
		}
	}

	private static String readBody(InputStream in) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		byte[] buffer = new byte[4096];
		int count;
		while ((count = in.read(buffer)) > 0) {
			bytes.write(buffer, 0, count);
		}
		return new String(bytes.toByteArray(), StandardCharsets.UTF_8);
	}

	/** Parses "a=1&b=2&b=3"; empty pieces (the app may send a leading "&") are skipped. */
	private static Map<String, List<String>> parse(String text) {
		Map<String, List<String>> values = new LinkedHashMap<String, List<String>>();
		if (text == null) {
			return values;
		}
		for (String piece : text.split("&")) {
			if (piece.isEmpty()) {
				continue;
			}
			int equals = piece.indexOf('=');
			String key = decode(equals < 0 ? piece : piece.substring(0, equals));
			String value = equals < 0 ? "" : decode(piece.substring(equals + 1));
			if (!values.containsKey(key)) {
				values.put(key, new ArrayList<String>());
			}
			values.get(key).add(value);
		}
		return values;
	}

	/** The app sends some values unencoded, so a malformed escape keeps the raw text. */
	private static String decode(String text) {
		try {
			return URLDecoder.decode(text, "UTF-8");
		} catch (Exception e) {
			return text;
		}
	}
}
