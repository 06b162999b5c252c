// Stand-in for the app's REST server, used by the tests and the start: a message between two users.
package com.meldevex.stubserver;

import java.time.LocalDateTime;
import java.util.Map;

/**
 * A message one user sent another; it is unread until the receiver loads the conversation. A
 * message about a booking carries its hash: the driver gets the booking's actions while it waits.
 */
public final class Message {

	public int id;

	/** Hash ids of the sender and the receiver. */
	public String from;

	public String to;

	public String text;

	/** "yyyy-MM-dd HH:mm:ss", as /api/getMessages sends it. */
	public String sendDate;

	public boolean read;

	/** The booking the message is about, or "". */
	public String bookingHashId = "";

	/**
	 * A seed line: id, from, to, text, minutes (how long ago it was sent), read, and optionally
	 * booking.
	 */
	static Message fromSeed(Map<String, String> v) {
		Message message = new Message();
		message.id = Integer.parseInt(v.get("id"));
		message.from = v.get("from");
		message.to = v.get("to");
		message.text = v.get("text");
		message.sendDate = format(LocalDateTime.now().minusMinutes(Long.parseLong(v.get("minutes"))));
		message.read = Boolean.parseBoolean(v.get("read"));
		message.bookingHashId = v.containsKey("booking") ? v.get("booking") : "";
		return message;
	}

	static String format(LocalDateTime time) {
		return time.withNano(0).toString().replace('T', ' ');
	}
}
