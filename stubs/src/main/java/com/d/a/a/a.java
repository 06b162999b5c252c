// Stand-in for the bundled payment SDK's public API (com.d.a.a): its checkout button, a view.
// b() makes it pressable again after a refused check.
package com.d.a.a;

import android.content.Context;
import android.widget.LinearLayout;

public class a extends LinearLayout {

	public a(Context context) {
		super(context);
	}

	public void b() {
		setEnabled(true);
	}
}
