/*
 * Raises the lift price by 10, leaving the cap at upperBound to applyPrice.
 */
package com.meldevex.android.ui.widget;

import android.view.View;

final class TensUpListener implements View.OnClickListener {
	
	final LiftPriceDialog owner;
	
	TensUpListener(LiftPriceDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		int proposed = owner.price + 10;
		owner.applyPrice(proposed);
	}
}
