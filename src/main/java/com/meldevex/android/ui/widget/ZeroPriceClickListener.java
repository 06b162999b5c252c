/*
 * Zero-price button handler: it requests price zero, which applyPrice keeps only while the payment
 * type is undefined.
 */
package com.meldevex.android.ui.widget;

import android.view.View;

final class ZeroPriceClickListener implements View.OnClickListener {

	final LiftPriceDialog owner;
	
	ZeroPriceClickListener(LiftPriceDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		owner.applyPrice(owner.none);
	}
}
