/*
 * Keeps one fragment per TabHost tab inside a container and switches tabs by hiding and showing
 * fragments rather than replacing them. Each fragment is added hidden when its tab is registered,
 * keyed by the TabSpec tag. The TabHost reports changes through onTabChanged, which hides the
 * current fragment and shows the new one. The constructor used decides the fragment manager: the
 * activity's support manager, or a hosting fragment's child manager.
 */
package com.meldevex.android.ui.base;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.TabHost;

import java.util.HashMap;

public final class TabManager implements TabHost.OnTabChangeListener {

	private final HashMap<String, TabInfo> tabs = new HashMap<String, TabInfo>();
	private final TabHost tabHost;
	private final FragmentActivity activity;
	private final int containerId;
	private final Fragment fragment;
	TabInfo currentTab;

	/**
	 * Puts the tabs in the fragment's child fragment manager; activity stays null, and every
	 * manager lookup uses that null to pick this branch.
	 */
	public TabManager(Fragment fragment, final TabHost tabHost, final int containerId) {
		this.activity = null;
		this.fragment = fragment;
		this.tabHost = tabHost;
		this.containerId = containerId;
		this.tabHost.setOnTabChangedListener(this);
	}

	public TabManager(final FragmentActivity activity, final TabHost tabHost, final int containerId) {
		this.activity = activity;
		this.fragment = null;
		this.tabHost = tabHost;
		this.containerId = containerId;
		this.tabHost.setOnTabChangedListener(this);
	}

	public final String getCurrentTabTag() {
		if (currentTab != null) {
			return currentTab.tag;
		}
		return "";
	}

	public final void addTab(final TabHost.TabSpec tabSpec, final Fragment fragment) {
		final String tag = tabSpec.getTag();
		final TabInfo tabInfo = new TabInfo(tag, fragment);
		FragmentManager fragmentManager = null;
		FragmentTransaction fragmentTransaction = null;
		if (activity != null) {
			fragmentManager = activity.getSupportFragmentManager();
			tabSpec.setContent(new TabContentProvider(activity));
		} else {
			fragmentManager = this.fragment.getChildFragmentManager();
			tabSpec.setContent(new TabContentProvider(this.fragment.getActivity()));
		}
		// A fragment already attached under this tag is detached before the new one is added under
		// the same tag.
		Fragment existingFragment = fragmentManager.findFragmentByTag(tag);
		if (existingFragment != null && !existingFragment.isDetached()) {
			fragmentTransaction = fragmentManager.beginTransaction();
			fragmentTransaction.detach(existingFragment);
			fragmentTransaction.commit();
		}
		fragmentTransaction = fragmentManager.beginTransaction();
		fragmentTransaction.add(containerId, tabInfo.fragment, tabInfo.tag);
		// Added hidden, so only onTabChanged decides which tab's fragment is visible.
		fragmentTransaction.hide(tabInfo.fragment);
		fragmentTransaction.commit();
		tabs.put(tag, tabInfo);
		
		tabHost.addTab(tabSpec);
	}

	public final void onTabChanged(final String tabId) {
		final TabInfo tabInfo = tabs.get(tabId);
		// The same tab reported again does nothing; an unknown tabId maps to null, which hides the
		// current fragment and shows none.
		if (currentTab != tabInfo) {
			FragmentManager fragmentManager = null;
			if (activity != null) {
				fragmentManager = activity.getSupportFragmentManager();
			} else {
				fragmentManager = fragment.getChildFragmentManager();
			}
			
			final FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
			if (currentTab != null && currentTab.fragment != null) {
				fragmentTransaction.hide(currentTab.fragment);
			}
			if (tabInfo != null && tabInfo.fragment != null) {
				fragmentTransaction.show(tabInfo.fragment);
			}
			currentTab = tabInfo;
			fragmentTransaction.commitAllowingStateLoss();
			// The hide/show runs at once instead of on a later main-loop pass;
			// commitAllowingStateLoss lets the switch go through even after state was saved.
			fragmentManager.executePendingTransactions();
		}
	}
}
