// Stand-in for the C2DM client library's C2DMBaseReceiver (a push service that no registry serves),
// written from its one caller, C2DMReceiver. It turns the push intents it is handed into the callbacks.
package com.google.android.c2dm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

public abstract class C2DMBaseReceiver extends IntentService {
	public static final String REGISTRATION_ACTION = "com.google.android.c2dm.intent.REGISTRATION";
	public static final String RECEIVE_ACTION = "com.google.android.c2dm.intent.RECEIVE";

	public C2DMBaseReceiver(String senderId) {
		super(senderId);
	}

	public abstract void onMessage(Context context, Intent intent);

	public abstract void onRegistered(Context context, String registrationId);

	public abstract void onError(Context context, String errorId);

	public void onUnregistered(Context context) {
	}

	@Override
	protected void onHandleIntent(Intent intent) {
		Context context = getApplicationContext();
		if (REGISTRATION_ACTION.equals(intent.getAction())) {
			String error = intent.getStringExtra("error");
			String registrationId = intent.getStringExtra("registration_id");
			if (error != null) {
				onError(context, error);
			} else if (intent.getStringExtra("unregistered") != null) {
				onUnregistered(context);
			} else if (registrationId != null) {
				onRegistered(context, registrationId);
			}
		} else if (RECEIVE_ACTION.equals(intent.getAction())) {
			onMessage(context, intent);
		}
	}
}
