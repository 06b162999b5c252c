// Stand-in for a part of the bundled payment SDK (com.d.a.core) that com.d.a.core.SdkCore calls:
// the listener told when the token polling is done or brings a token.
package com.d.a.core;

public interface Listener {

	void onDone();

	void onMessage(String message);
}
