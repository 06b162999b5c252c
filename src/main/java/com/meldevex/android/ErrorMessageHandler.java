/*
 * Turns each message into the error screen by passing the "text" string from its data bundle to
 * CarpoolingApplication.showError.
 */
package com.meldevex.android;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

final class ErrorMessageHandler extends Handler {
	@Override
	public final void handleMessage(Message msg) {
		Bundle data = msg.getData();
		final String text = data.getString("text");

		CarpoolingApplication.showError(text);
	}
}
