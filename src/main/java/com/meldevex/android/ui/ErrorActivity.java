/*
 * Shows an alert with the "msg" intent extra, or a fixed apology when that extra is missing or
 * empty. The dialog cannot be cancelled, so only its button, handled by ErrorDismissListener,
 * closes it.
 */
package com.meldevex.android.ui;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.meldevex.android.ResourceIds;

public class ErrorActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

	    Intent i = getIntent();
	
		// A null intent is treated the same as a missing message.
		String msg = i != null ? i.getStringExtra("msg") : null;
		if (TextUtils.isEmpty(msg)) {
			msg = "An internal error occured - we applogize.";
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setMessage(msg)
       .setCancelable(false)
       .setPositiveButton(getString(ResourceIds.errorDialogButton), new ErrorDismissListener(this));
		builder.setTitle(getString(ResourceIds.errorDialogTitle));
		AlertDialog alert = builder.create();
		alert.show();
	}
}
