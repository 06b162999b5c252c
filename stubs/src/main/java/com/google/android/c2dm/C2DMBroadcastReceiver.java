// Stand-in for the C2DM client library's C2DMBroadcastReceiver: hands each push intent to the
// app's C2DMReceiver service, as the library did.
package com.google.android.c2dm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class C2DMBroadcastReceiver extends BroadcastReceiver {
	@Override
	public final void onReceive(Context context, Intent intent) {
		Intent service = new Intent(intent);
		service.setClassName(context, context.getPackageName() + ".C2DMReceiver");
		context.startService(service);
	}
}
