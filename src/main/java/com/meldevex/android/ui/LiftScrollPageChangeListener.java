/*
 * Updates the owning activity's title bar when the pager moves. Page 1 is treated as the offers
 * page and every other page as the requests page.
 */
package com.meldevex.android.ui;

import com.meldevex.android.R;

final class LiftScrollPageChangeListener extends android.support.v4.view.ViewPager.SimpleOnPageChangeListener {
	final LiftScrollActivity owner;

	LiftScrollPageChangeListener(LiftScrollActivity liftScrollActivity) {
		owner = liftScrollActivity;
	}

	@Override
	public void onPageSelected(int pos) {

		if (1 == pos) {
			owner.getTitleBar().setTitle(owner.getString(R.string.title_offers));

			// On the offers page the menu depends on the lift type: lift_scroll_offers when
			// parameters.isOffer is false, lift_scroll otherwise.
			if (!owner.parameters.isOffer) {
				owner.getTitleBar().setMenu(R.menu.lift_scroll_offers);
			} else {
				owner.getTitleBar().setMenu(R.menu.lift_scroll);
			}

			owner.getTitleBar().setTitle(owner.getString(R.string.title_offers));
		} else {
			owner.getTitleBar().setMenu(R.menu.lift_scroll);
			owner.getTitleBar().setTitle(owner.getString(R.string.title_requests));
			owner.getTitleBar().setMenu(R.menu.lift_scroll);
		}
	}
}
