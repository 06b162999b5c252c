package com.meldevex.android.ui.spaces.messaging;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.ListView;
import android.widget.TabHost;

import com.meldevex.android.api2.BaseRequest;
import com.meldevex.android.ui.spaces.home.HomeActivity;
import com.meldevex.android.util.HttpHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Push notices: the device's registration id goes to the server (/api/addDeviceToken); a message
 * pushed from another user posts a notification with the unread count (/api/getMessageContacts)
 * that opens Home on the messages tab and the sender's thread, and reloads Home's open lists, while
 * one from the user of the open chat refreshes the chat instead.
 */
@RunWith(RobolectricTestRunner.class)
public class PushNoticeTest extends MessagingTestBase {

	/**
	 * A sender that anna's conversation list doesn't show before the first test below pushes from
	 * her.
	 */
	private static final String DORA = "d2f6b8a4";

	@Test
	public void theRegistrationIdIsStoredAndUploaded() {
		loggedInAs(USER, PASSWORD);
		launchApp();
		Intent registration = new Intent("com.google.android.c2dm.intent.REGISTRATION");
		registration.putExtra("registration_id", "device-token-1");
		deliver(registration);
		// deliver() doesn't wait for the upload, so the server's record is polled.
		waitFor("the token upload", new Condition() {
			public boolean holds() {
				return server.user(USER).deviceTokens.containsKey("device-token-1");
			}
		});
		// The id is also kept on the device, under "deviceRegistrationID" in "CTP_PREFS".
		assertEquals("device-token-1", RuntimeEnvironment.getApplication().getSharedPreferences("CTP_PREFS", 0)
				.getString("deviceRegistrationID", null));
	}

	@Test
	public void pushesFromTwoSendersPostNoticesThatOpenEachSendersThread() {
		HomeActivity home = openMessagesTab(USER, PASSWORD);
		((TabHost) home.findViewById(android.R.id.tabhost)).setCurrentTabByTag("select_tab_search");
		settle();
		deliver(push(BEN, "ben", "Are you there?"));
		deliver(push(CARL, "carl", "Is 8:30 fine?"));
		final NotificationManager notifications = notifications();
		waitFor("the notifications", new Condition() {
			public boolean holds() {
				return shadowOf(notifications).size() == 2;
			}
		});

		// Each notice is posted under its sender id's hashCode, so two senders give two notices.
		Notification notification = shadowOf(notifications).getNotification(BEN.hashCode());
		assertNotNull(notification);
		assertEquals("ben", shadowOf(notification).getContentTitle().toString());
		assertEquals("Are you there?", shadowOf(notification).getContentText().toString());
		// ben's last message is unread
		assertEquals(1, notification.number);

		// each notice opens Home on the messages tab, and from there its own sender's thread
		for (String sender : new String[] { BEN, CARL }) {
			// The content intent is a PendingIntent; getSavedIntent() returns the Intent it wraps.
			Intent opens = shadowOf(shadowOf(notifications).getNotification(sender.hashCode()).contentIntent).getSavedIntent();
			assertEquals(HomeActivity.class.getName(), opens.getComponent().getClassName());
			HomeActivity opened = launch(HomeActivity.class, opens);
			assertEquals("select_tab_contacts", ((TabHost) opened.findViewById(android.R.id.tabhost)).getCurrentTabTag());
			// Home hands the sender on to the thread it starts, as "user_hash_id".
			assertEquals(sender, shadowOf(opened).getNextStartedActivity().getStringExtra("user_hash_id"));
		}
	}

	@Test
	public void aPushFromANewSenderShowsTheConversationOnTheOpenMessagesTab() {
		HomeActivity home = openMessagesTab(USER, PASSWORD);
		final ListView list = (ListView) home.getSupportFragmentManager().findFragmentByTag("select_tab_contacts")
				.getView().findViewById(android.R.id.list);
		waitFor("the conversations", new Condition() {
			public boolean holds() {
				return rowTexts(list).contains("ben");
			}
		});
		// The message is stored on the server before the push arrives, so the list's reload can
		// find it.
		messageFrom(DORA, "dora", "Room for one more?");
		waitFor("dora's conversation", new Condition() {
			public boolean holds() {
				return rowTexts(list).contains("Room for one more?");
			}
		});
		// the notice is posted all the same
		assertNotNull(shadowOf(notifications()).getNotification(DORA.hashCode()));
	}

	@Test
	public void aPushFromTheUserOfTheOpenChatRefreshesItWithoutANotification() {
		MessageListActivity chat = MessageThreadTest.openChatWith(USER, PASSWORD, "carl");
		final ListView list = (ListView) chat.findViewById(android.R.id.list);
		waitFor("carl's messages", new Condition() {
			public boolean holds() {
				return rowTexts(list).contains("I have only a small bag.");
			}
		});
		messageFrom(CARL, "carl", "Is 8:30 fine?");
		waitFor("the new message", new Condition() {
			public boolean holds() {
				return rowTexts(list).contains("Is 8:30 fine?");
			}
		});
		// Settling before counting lets a late notice show up; zero means the open chat took the
		// push.
		settle();
		assertEquals(0, shadowOf(notifications()).size());
	}

	/** The sender writes to the user (anna), and the push for it arrives. */
	private static void messageFrom(String senderId, String senderName, String message) {
		// a1f3c9e2 is the recipient. The sender signs in with its name and a password of its name
		// plus "-secret".
		HttpHelper.postBody(BaseRequest.getBaseUrl() + "/api/sendDialog", "message=" + message + "&user_hash_ids[]=a1f3c9e2",
				senderName, senderName + "-secret");
		// The push goes out only after the send, so whatever the app reloads already holds the
		// message.
		deliver(push(senderId, senderName, message));
	}

	private static NotificationManager notifications() {
		return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
	}

	/** A message pushed from the user. */
	private static Intent push(String senderId, String senderName, String alert) {
		Intent push = new Intent("com.google.android.c2dm.intent.RECEIVE");
		push.putExtra("sender_id", senderId);
		push.putExtra("sender_name", senderName);
		push.putExtra("alert", alert);
		push.putExtra("sound", "1");
		push.putExtra("system_msg", "0");
		return push;
	}

	/** Hands the push intent to the app as the system does: its C2DM receiver starts the C2DM service with it. */
	private static void deliver(Intent intent) {
		Application app = RuntimeEnvironment.getApplication();
		// setPackage makes the broadcast explicit, so only the app's own receiver gets it.
		app.sendBroadcast(intent.setPackage(app.getPackageName()));
		settle();
		// The receiver only starts the service. The test builds and runs that service itself.
		Intent service = shadowOf(app).getNextStartedService();
		assertNotNull("the C2DM service was not started", service);
		assertTrue(service.getComponent().getClassName().endsWith(".C2DMReceiver"));
		Robolectric.buildService(com.meldevex.android.C2DMReceiver.class, service).create().startCommand(0, 1);
	}
}
