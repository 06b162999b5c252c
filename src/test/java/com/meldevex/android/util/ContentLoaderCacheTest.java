package com.meldevex.android.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.meldevex.android.rest.RESTService;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A cached GET (ContentLoader, the DataStore provider, RESTService): a second load within the
 * response's max-age is answered from the cache, a load after it goes to the server again.
 */
@RunWith(RobolectricTestRunner.class)
public class ContentLoaderCacheTest {

	private static final String BODY = "{\"1\":\"Germany\",\"2\":\"Austria\"}";

	private HttpServer server;
	private final AtomicInteger requests = new AtomicInteger();
	private String url;

	@Before
	public void startServer() throws IOException {
		// the server answers with a max-age of 3 seconds and counts what reaches it
		server = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
		server.createContext("/countries", new HttpHandler() {
			@Override
			public void handle(HttpExchange exchange) throws IOException {
				// Counted on arrival, so the count shows exactly what reached the server and not
				// what the cache answered.
				requests.incrementAndGet();
				byte[] body = BODY.getBytes(StandardCharsets.UTF_8);
				exchange.getResponseHeaders().set("Cache-Control", "max-age=3");
				// The length is given in bytes of the UTF-8 body, not in characters of the string.
				exchange.sendResponseHeaders(200, body.length);
				OutputStream out = exchange.getResponseBody();
				out.write(body);
				out.close();
			}
		});
		server.start();
		url = "http://127.0.0.1:" + server.getAddress().getPort() + "/countries";
	}

	@After
	public void stopServer() {
		server.stop(0);
	}

	@Test
	public void cachedGetIsServedWithinMaxAgeAndFetchedAgainAfterIt() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		// the binder the system hands to RESTServiceConnection when it binds the service
		RESTService service = Robolectric.setupService(RESTService.class);
		shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, RESTService.class),
				service.onBind(new Intent(app, RESTService.class)));

		// nothing cached: the server is asked
		assertEquals(BODY, load().content);
		assertEquals(1, requests.get());

		// within max-age: served from the cache, the server is not asked again
		assertEquals(BODY, load().content);
		assertEquals(1, requests.get());

		// after max-age: the cached copy is shown while it is fetched again
		Thread.sleep(4000);
		assertEquals(BODY, load().content);
		// The fresh request follows after the cached content has already been delivered, so it is
		// awaited rather than asserted at once.
		waitFor(2);
	}

	private void waitFor(int count) throws InterruptedException {
		// Bounded to 10 s. The main looper is idled each round so that callbacks posted to it run.
		long end = System.currentTimeMillis() + 10000;
		while (requests.get() < count && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertEquals(count, requests.get());
	}

	/** A screen's loader: started without forcing a request, it waits for the content. */
	private Results load() throws InterruptedException {
		Results results = new Results();
		ContentLoader loader = new ContentLoader(url, 100, false, results, RuntimeEnvironment.getApplication().getContentResolver());
		loader.refresh();
		long end = System.currentTimeMillis() + 10000;
		while (results.content == null && System.currentTimeMillis() < end) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(20);
		}
		assertTrue("no content delivered", results.content != null);
		loader.release();
		return results;
	}

	/** Records what the loader hands to its callback; the content comes as the first argument. */
	private static final class Results implements ResponseCallback {
		String content;

		@Override
		public void onResultReady(String result, boolean cached, boolean inProgress) {
		}

		@Override
		public void onResult(String result, int token, boolean upToDate) {
			// Null or empty results are ignored, so a later call without content keeps the content
			// already recorded.
			if (result != null && result.length() > 0) {
				content = result;
			}
		}
	}
}
