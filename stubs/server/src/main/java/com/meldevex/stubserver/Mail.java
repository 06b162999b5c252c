// Stand-in for the app's REST server, used by the tests and the start: an e-mail the server "sent".
package com.meldevex.stubserver;

public final class Mail {

	public final String to;

	public final String subject;

	public final String body;

	Mail(String to, String subject, String body) {
		this.to = to;
		this.subject = subject;
		this.body = body;
	}
}
