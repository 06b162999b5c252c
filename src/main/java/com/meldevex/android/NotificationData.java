/*
 * Groups an avatar bitmap and its URL, an unread count, a user name and a hash id with the
 * NotificationReceiver they belong to. The package-visible constructor ignores its byte argument
 * and delegates to the private one.
 */
package com.meldevex.android;

import android.graphics.Bitmap;

final class NotificationData {
	Bitmap avatar;
	String avatarUrl;
	int unreadCount;
	String userName;
	String userHashId;

	private NotificationData(NotificationReceiver receiver) {
		this.receiver = receiver;
	}

	final NotificationReceiver receiver;

	NotificationData(NotificationReceiver receiver, byte marker) {
		this(receiver);
	}
}
