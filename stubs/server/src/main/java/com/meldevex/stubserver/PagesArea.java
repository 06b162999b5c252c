// Stand-in for the app's REST server, used by the tests and the start: config and web pages.
package com.meldevex.stubserver;

import java.io.IOException;
import java.util.List;
import java.util.Map;

/**
 * GET /api/config (help links, dynamic urls and texts, as HelpConfig parses them) and the pages
 * under /pages/ they point at (help, imprint, privacy, insurance, pay-in terms, news).
 */
final class PagesArea implements Handler {

	private final Store store;

	PagesArea(Store store) {
		this.store = store;
	}

	void register(StubServer server) {
		server.route("/api/config", StubServer.Access.ANONYMOUS, this);
		server.route("/pages", StubServer.Access.PUBLIC, this);
	}

	@Override
	public void handle(Call call) throws IOException {
		if (call.is("GET", "/api/config")) {
			call.json(200, config(call.baseUrl));
			return;
		}
		List<String> name = call.segmentsAfter("/pages");
		if ("GET".equals(call.method) && name.size() == 1 && store.pages.containsKey(name.get(0))) {
			String[] page = store.pages.get(name.get(0));
			call.html(200, Html.page(page[0], page[1]));
		} else {
			call.error(404, "Not found: " + call.method + " " + call.path);
		}
	}

	private Json config(String baseUrl) {
		Json links = Json.array();
		for (String href : store.helpLinks) {
			links.add(Json.object().put("href", absolute(baseUrl, href)));
		}
		Json urls = Json.object();
		for (Map.Entry<String, String> entry : store.dynamicUrls.entrySet()) {
			urls.put(entry.getKey(), Json.object().put("href", absolute(baseUrl, entry.getValue())));
		}
		Json texts = Json.object();
		for (Map.Entry<String, String> entry : store.dynamicTexts.entrySet()) {
			texts.put(entry.getKey(), entry.getValue());
		}
		return Json.object().put("help", Json.object().put("links", links)).put("dynamic_url", urls)
				.put("dynamic_text", texts);
	}

	private static String absolute(String baseUrl, String href) {
		return href.startsWith("/") ? baseUrl + href : href;
	}
}
