/*
 * Raises the lift price by 100, leaving the cap at upperBound to applyPrice rather than checking
 * it here.
 */
package com.meldevex.android.ui.widget;

import android.view.View;

final class HundredsUpListener implements View.OnClickListener {
	
	final LiftPriceDialog owner;
	
	HundredsUpListener(LiftPriceDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		final int proposed = owner.price + 100;
		owner.applyPrice(proposed);
	}
}
