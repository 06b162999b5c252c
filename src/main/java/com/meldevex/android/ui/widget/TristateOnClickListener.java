/*
 * Click handler that asks a WidgetTristateSwitch to switch to on through setState.
 */
package com.meldevex.android.ui.widget;

import android.view.View;

final class TristateOnClickListener implements View.OnClickListener {

	final WidgetTristateSwitch tristateSwitch;
	
	TristateOnClickListener(WidgetTristateSwitch tristateSwitch) {
		this.tristateSwitch = tristateSwitch;
	}
	
	@Override
	public final void onClick(View view) {
		tristateSwitch.setState(Tristate.enOn);
	}
	
}
