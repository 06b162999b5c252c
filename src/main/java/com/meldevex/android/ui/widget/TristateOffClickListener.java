/*
 * Click handler that asks a WidgetTristateSwitch to switch to off through setState.
 */
package com.meldevex.android.ui.widget;

import android.view.View;

final class TristateOffClickListener implements View.OnClickListener {
	
	final WidgetTristateSwitch tristateSwitch;
	
	TristateOffClickListener(WidgetTristateSwitch tristateSwitch) {
		this.tristateSwitch = tristateSwitch;
	}
	
	@Override
	public final void onClick(View view) {
		tristateSwitch.setState(Tristate.enOff);
	}
	
}
