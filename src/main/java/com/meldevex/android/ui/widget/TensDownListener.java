/*
 * Lowers the lift price by 10, never under lowerBound, and below 10 a click does nothing; for
 * example, with lowerBound 2 a price of 11 gives 1, which is raised to 2.
 */
package com.meldevex.android.ui.widget;

import android.view.View;

final class TensDownListener implements View.OnClickListener {
	
	final LiftPriceDialog owner;
	
	TensDownListener(LiftPriceDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		if ((10 <= owner.price)) {
			int proposed = owner.price - 10;
			
			owner.applyPrice(owner.lowerBound <= proposed ? proposed : owner.lowerBound);
		}
	}
}
