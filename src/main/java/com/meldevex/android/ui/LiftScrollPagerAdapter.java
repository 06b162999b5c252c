/*
 * Supplies the two pages of the lift scroll pager from fragments the activity already holds:
 * position 0 is the requests fragment and position 1 the offers fragment.
 */
package com.meldevex.android.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

public final class LiftScrollPagerAdapter extends FragmentPagerAdapter {
	final LiftScrollActivity owner;

	private final int pageCount = 2;

	public LiftScrollPagerAdapter(LiftScrollActivity liftScrollActivity, FragmentManager fragmentManager) {
		super(fragmentManager);
		owner = liftScrollActivity;
	}

	@Override
	public int getCount() {
		return pageCount;
	}

	@Override
	public Fragment getItem(int pos) {
		Fragment result = null;

		// Any other position returns null. getCount returning 2 keeps the pager within 0 and 1.
		if (0 == pos) {
			result = owner.requestsFragment;
		} else if (1 == pos) {
			result = owner.offersFragment;
		}

		return result;
	}
}
