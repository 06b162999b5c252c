// Stand-in for the app's REST server, used by the tests and the start: small HTML pages.
package com.meldevex.stubserver;

final class Html {

	private Html() {
	}

	static String page(String title, String body) {
		return "<!DOCTYPE html><html><head><meta charset=\"utf-8\">"
				+ "<meta name=\"viewport\" content=\"width=device-width\"><title>" + escape(title)
				+ "</title></head><body><h1>" + escape(title) + "</h1>" + body + "</body></html>";
	}

	static String escape(String text) {
		if (text == null) {
			return "";
		}
		return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}

	static String field(String label, String name, String type, String value) {
		return "<p><label>" + escape(label) + "<br><input type=\"" + type + "\" name=\"" + name + "\" value=\""
				+ escape(value) + "\"></label></p>";
	}

	static String errors(java.util.List<String> messages) {
		StringBuilder sb = new StringBuilder();
		for (String message : messages) {
			sb.append("<p class=\"error\">").append(escape(message)).append("</p>");
		}
		return sb.toString();
	}
}
