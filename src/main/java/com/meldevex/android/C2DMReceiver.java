/*
 * Handles push-messaging callbacks. Registration stores the id under "deviceRegistrationID" in
 * CTP_PREFS and, for a logged-in user, starts a RegistrationUploader thread; unregistration
 * removes that key. Each incoming message with extras is re-sent as an ordered broadcast carrying
 * the action NotificationReceiver checks for.
 */
package com.meldevex.android;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.meldevex.android.model.UserProfile;
import com.google.android.c2dm.C2DMBaseReceiver;

public class C2DMReceiver extends C2DMBaseReceiver {
	private static final String TAG = C2DMReceiver.class.getCanonicalName();

	/**
	 * Passes the canonical class name to the base receiver as the sender id.
	 */
	public C2DMReceiver() {
		this(TAG);
	}

	public C2DMReceiver(String senderId) {
		super(senderId);
	}

	@Override
	public void onUnregistered(Context context) {
		RegistrationStatus.markSuccess();
		SharedPreferences.Editor editor = context
				.getSharedPreferences("CTP_PREFS", 0).edit();
		editor.remove("deviceRegistrationID");
		editor.commit();
	}

	@Override
	public void onMessage(Context context, Intent intent) {
		Bundle extras = intent.getExtras();
		// Messages without extras are dropped; otherwise all extras are copied unchanged into the
		// rebroadcast.
		if (extras != null) {
			final Intent broadcastIntent = new Intent(
					"com.meldevex.android.notification.BROADCAST");
			// Restricting the package keeps the broadcast inside this app; ordered delivery makes
			// receivers handle it one after another.
			broadcastIntent.setPackage(context.getPackageName());
			broadcastIntent.putExtras(extras);
			sendOrderedBroadcast(broadcastIntent, null);
		}
	}

	// Registration succeeded: store the id and upload it for a logged-in user
	@Override
	public void onRegistered(Context context, String registrationid) {
		RegistrationStatus.markSuccess();
		SharedPreferences.Editor editor = context
				.getSharedPreferences("CTP_PREFS", 0).edit();
		editor.putString("deviceRegistrationID", registrationid);
		// commit writes synchronously, so the id is stored before the uploader thread reads it
		// back from the same preferences.
		editor.commit();
		if(UserProfile.isLoggedIn()){
			new Thread(new RegistrationUploader(context)).start();	
		}
		
	}

	// Registration failed
	@Override
	public void onError(Context context, String errorId) {
		RegistrationStatus.markError();
	}
}
