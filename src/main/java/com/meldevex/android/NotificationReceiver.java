/*
 * Receives the app's notification broadcast, ignoring intents that are null, carry another action
 * or have no extras. For a match it acquires a shared wake lock and reads the sender name, alert
 * text, sound and sender id from the extras. It then passes these, with the context, to a
 * NotificationTask that it starts with execute.
 */
package com.meldevex.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.PowerManager;

import com.google.common.base.Strings;

public class NotificationReceiver extends BroadcastReceiver {
	static PowerManager.WakeLock wakeLock;

	@Override
	public void onReceive(Context context, Intent intent) {
		if (intent == null) {
			return;
		}

		if ("com.meldevex.android.notification.BROADCAST"
				.compareTo(intent.getAction()) != 0) {
			return;
		}

		final Bundle bundle = intent.getExtras();
		if (bundle == null) {
			return;
		}

		// Created once and kept in a static field, so every broadcast acquires the same lock.
		if (wakeLock == null) {
			wakeLock = ((PowerManager) context.getSystemService("power"))
					.newWakeLock(1, "NotificationReceiverLock");
		}
		wakeLock.acquire();
		final String senderName = bundle.getString("sender_name");
		final String message = bundle.getString("alert");
		String sound = bundle.getString("sound");
		final String badge = bundle.getString("badge");

		// A missing sound extra becomes "0" before it is passed on.
		if (sound == null) {
			sound = "0";
		}

		if (!Strings.isNullOrEmpty(badge)) {
			try {
				Integer.parseInt(badge);
			} catch (Exception e) {
			}
		}

		final String userHashId = bundle.getString("sender_id");
		String systemMessage = bundle.getString("system_msg");
		long ts = System.currentTimeMillis();

		new NotificationTask(this, userHashId, senderName, context, message,
				sound).execute();

	}
}
