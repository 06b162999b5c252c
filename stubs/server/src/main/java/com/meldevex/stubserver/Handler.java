// Stand-in for the app's REST server, used by the tests and the start: what an area implements.
package com.meldevex.stubserver;

import java.io.IOException;

/**
 * Answers the calls of the path prefixes an area registered with StubServer.route.
 */
interface Handler {

	void handle(Call call) throws IOException;
}
