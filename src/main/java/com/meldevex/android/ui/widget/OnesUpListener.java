/*
 * Raises the lift price by one and lets applyPrice clamp it, so 0 becomes 1, which is then lifted
 * to lowerBound.
 */
package com.meldevex.android.ui.widget;

import android.view.View;

final class OnesUpListener implements View.OnClickListener {
	
	final LiftPriceDialog owner;
	
	OnesUpListener(LiftPriceDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.applyPrice(owner.price + 1);
	}
}
