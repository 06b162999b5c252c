/*
 * Minimum-price button handler: it applies the model's minimum price, or the dialog minimum when
 * the model's value is lower or no model is bound; for example, a model minimum of 1 gives 2.
 */
package com.meldevex.android.ui.widget;

import android.view.View;

final class MinPriceClickListener implements View.OnClickListener {

	final LiftPriceDialog owner;
	
	MinPriceClickListener(LiftPriceDialog owner) {
		this.owner = owner;
	}
	
	@Override
	public final void onClick(View v) {
		if (null != owner.post) {
			int minAvailable = owner.post.getMinPrice();
			if (owner.minimum <= minAvailable) {
				owner.applyPrice(minAvailable);
			}
			else {
				owner.applyPrice(owner.minimum);
			}
		}
		else {
			owner.applyPrice(owner.minimum);
		}
	}
	
}
