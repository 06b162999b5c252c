// Stand-in for the app's REST server, used by the tests and the start: messages between users.
package com.meldevex.stubserver;

import java.io.IOException;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

/**
 * The user's conversations (/api/getMessageContacts), the messages of one of them, which marks
 * the ones the user received as read (/api/getMessages), and sending a message to one or more
 * users (/api/sendDialog). A message about a booking still waiting for the driver carries, for
 * the driver, the actions accept and decline and the passenger's phone to call.
 */
final class MessagesArea implements Handler {

	/** The app's action type whose buttons accept or decline a booking request. */
	static final int DRIVER_ACCEPT_REJECT = 1;

	private final Store store;

	MessagesArea(Store store) {
		this.store = store;
	}

	void register(StubServer server) {
		server.route("/api/getMessageContacts", StubServer.Access.USER, this);
		server.route("/api/getMessages", StubServer.Access.USER, this);
		server.route("/api/sendDialog", StubServer.Access.USER, this);
	}

	@Override
	public void handle(Call call) throws IOException {
		boolean get = "GET".equals(call.method);
		if (get && call.path.equals("/api/getMessageContacts")) {
			contacts(call);
		} else if (get && call.path.startsWith("/api/getMessages/")) {
			messages(call);
		} else if (!get && call.path.equals("/api/sendDialog")) {
			send(call);
		} else {
			call.error(404, "Not found: " + call.method + " " + call.path);
		}
	}

	/** One entry a user the caller exchanged messages with, the latest conversation first. */
	private void contacts(Call call) throws IOException {
		String me = call.user.hashId;
		List<String> others = new ArrayList<String>();
		for (int i = store.messages.size() - 1; i >= 0; i--) {
			Message message = store.messages.get(i);
			String other = me.equals(message.from) ? message.to : me.equals(message.to) ? message.from : null;
			if (other != null && !others.contains(other)) {
				others.add(other);
			}
		}
		Json contacts = Json.array();
		for (String other : others) {
			User user = store.userByHashId(other);
			Message last = null;
			int unread = 0;
			for (Message message : store.messages) {
				if (between(message, me, other)) {
					last = message;
					if (me.equals(message.to) && !message.read) {
						unread++;
					}
				}
			}
			contacts.add(Json.object().put("username", user == null ? other : user.username).put("user_hash_id", other)
					.put("message_unread_count", unread).put("message_teaser", last.text)
					.put("message_teaser_date", last.sendDate)
					.put("user_image_url", call.baseUrl + "/img/avatar/" + other + ".png"));
		}
		call.json(200, contacts);
	}

	/** GET /api/getMessages/{user}: the conversation, oldest first; what the caller received is read now. */
	private void messages(Call call) throws IOException {
		List<String> segments = call.segmentsAfter("/api/getMessages");
		String me = call.user.hashId;
		String other = segments.size() == 1 ? segments.get(0) : "";
		if (store.userByHashId(other) == null) {
			call.error(404, "Unknown user");
			return;
		}
		Json messages = Json.array();
		for (Message message : store.messages) {
			if (!between(message, me, other)) {
				continue;
			}
			Json json = Json.object().put("message_id", String.valueOf(message.id)).put("message_user", message.from)
					.put("message_text", message.text).put("send_date", message.sendDate);
			Booking booking = waiting(message.bookingHashId, me);
			if (booking != null) {
				User passenger = store.userByHashId(booking.userHashId);
				json.put("action", Json.object().put("action_type", String.valueOf(DRIVER_ACCEPT_REJECT))
						.put("booking_hash_id", booking.hashId).put("phone", passenger == null ? "" : passenger.phoneMobile));
			}
			messages.add(json);
			if (me.equals(message.to)) {
				message.read = true;
			}
		}
		call.json(200, messages);
	}

	/** POST /api/sendDialog: message=text, user_hash_ids[]=receiver, one message to each. */
	private void send(Call call) throws IOException {
		String text = call.param("message");
		List<String> receivers = call.params("user_hash_ids[]");
		if (text.isEmpty() || receivers.isEmpty()) {
			call.error(200, "Please enter a message.");
			return;
		}
		for (String receiver : receivers) {
			if (store.userByHashId(receiver) == null) {
				call.error(200, "Unknown user");
				return;
			}
		}
		for (String receiver : receivers) {
			Message message = new Message();
			message.id = store.messages.size() + 1;
			message.from = call.user.hashId;
			message.to = receiver;
			message.text = text;
			message.sendDate = Message.format(LocalDateTime.now());
			store.messages.add(message);
		}
		call.json(200, Json.object().put("error", false).put("message", ""));
	}

	private static boolean between(Message message, String one, String other) {
		return (one.equals(message.from) && other.equals(message.to)) || (other.equals(message.from) && one.equals(message.to));
	}

	/** The booking, if it still waits for an answer of this driver. */
	private Booking waiting(String bookingHashId, String driver) {
		for (Booking booking : store.bookings) {
			if (booking.hashId.equals(bookingHashId) && Booking.PENDING.equals(booking.status)) {
				for (Lift lift : store.lifts) {
					if (lift.hashId.equals(booking.liftHashId) && lift.userHashId.equals(driver)) {
						return booking;
					}
				}
			}
		}
		return null;
	}
}
