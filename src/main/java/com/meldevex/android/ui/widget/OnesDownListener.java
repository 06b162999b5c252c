/*
 * Lowers the lift price by one, never under lowerBound; from zero with lowerBound 2, -1 becomes 2,
 * so a click leaves the unset state.
 */
package com.meldevex.android.ui.widget;

import android.view.View;

final class OnesDownListener implements View.OnClickListener {
	
	final LiftPriceDialog owner;
	
	OnesDownListener(LiftPriceDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		int proposed = owner.price - 1;
		
		owner.applyPrice(owner.lowerBound <= proposed ? proposed : owner.lowerBound);
	}
}
