// Stand-in for a part of the bundled payment SDK (com.d.a.resources) that com.d.a.core.SdkCore and
// com.d.a.resources.TokenPollThread call: the state the token polling acts on. No token is ever
// stored, and nothing starts the polling.
package com.d.a.resources;

public final class ProcessController {

	int state;

	public static void init() {
	}

	public void setState(int state) {
		this.state = state;
	}

	static void clearPending(ProcessController controller) {
		controller.state = 0;
	}

	boolean hasStoredToken() {
		return false;
	}

	void restartPolling() {
	}
}
