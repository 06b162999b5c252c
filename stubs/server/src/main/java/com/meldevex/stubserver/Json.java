// Stand-in for the app's REST server, used by the tests and the start: a tiny JSON writer.
package com.meldevex.stubserver;

/**
 * Builds one JSON object or array; values are null, strings, numbers, booleans or other Json.
 */
public final class Json {

	private final boolean array;

	private final StringBuilder out = new StringBuilder();

	private Json(boolean array) {
		this.array = array;
	}

	public static Json object() {
		return new Json(false);
	}

	public static Json array() {
		return new Json(true);
	}

	public Json put(String key, Object value) {
		separate();
		quote(out, key);
		out.append(':');
		write(out, value);
		return this;
	}

	public Json add(Object value) {
		separate();
		write(out, value);
		return this;
	}

	@Override
	public String toString() {
		return (array ? "[" : "{") + out + (array ? "]" : "}");
	}

	private void separate() {
		if (out.length() > 0) {
			out.append(',');
		}
	}

	private static void write(StringBuilder sb, Object value) {
		if (value == null) {
			sb.append("null");
		} else if (value instanceof Json || value instanceof Number || value instanceof Boolean) {
			sb.append(value);
		} else {
			quote(sb, value.toString());
		}
	}

	private static void quote(StringBuilder sb, String text) {
		sb.append('"');
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '"' || c == '\\') {
				sb.append('\\').append(c);
			} else if (c == '\n') {
				sb.append("\\n");
			} else if (c < 0x20 || c == '\u2028' || c == '\u2029') {
				sb.append(String.format("\\u%04x", (int) c));
			} else {
				sb.append(c);
			}
		}
		sb.append('"');
	}
}
