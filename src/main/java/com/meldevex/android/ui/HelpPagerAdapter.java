/*
 * Backs the help pager with one HelpPageFragment per URL string in the given list. All pages are
 * created up front in list order, each with the activity as its listener.
 */
package com.meldevex.android.ui;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class HelpPagerAdapter extends FragmentPagerAdapter {
	List<Fragment> fragments;
	final HelpScrollActivity activity;

	public HelpPagerAdapter(HelpScrollActivity activity, FragmentManager fragmentmanager,
			List list) {
		super(fragmentmanager);
		fragments = new ArrayList<Fragment>();
		this.activity = activity;
		Iterator iterator = list.iterator();

		while (iterator.hasNext()) {
			String url = (String) iterator.next();
			HelpPageFragment fragment = HelpPageFragment.newInstance(url);
			fragment.setListener(activity);
			fragments.add(fragment);
		}
	}

	@Override
	public final int getCount() {
		return fragments.size();
	}

	@Override
	public final Fragment getItem(int i) {
		// An index at or past the list size returns null instead of reaching List.get.
		if ((fragments != null) && (i < fragments.size())) {
			return (Fragment) fragments.get(i);
		}
		return null;
	}
}
