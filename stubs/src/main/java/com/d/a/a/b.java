// Stand-in for the bundled payment SDK's public API (com.d.a.a): starting the library, which
// fetches a device token. The stand-in passes nothing by itself: it always answers, on the
// calling thread, that it could not fetch a device token.
package com.d.a.a;

import android.content.Context;

public final class b {

	private b() {
	}

	public static void a(Context context, String appId, e listener) {
		listener.a();
	}
}
