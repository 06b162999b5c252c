/*
 * Lowers the lift price by 100, never under lowerBound, and below 100 a click does nothing; for
 * example, with lowerBound 2 a price of 101 gives 1, which is raised to 2.
 */
package com.meldevex.android.ui.widget;

import android.view.View;

final class HundredsDownListener implements View.OnClickListener {
	
	final LiftPriceDialog owner;
	
	HundredsDownListener(LiftPriceDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		if ((100 <= owner.price)) {
			int proposed = owner.price - 100;
			
			owner.applyPrice(owner.lowerBound <= proposed ? proposed : owner.lowerBound);
		}
	}
}
