/*
 * Pairs a tab's tag with the fragment that TabManager shows for that tab.
 */
package com.meldevex.android.ui.base;

import android.support.v4.app.Fragment;

final class TabInfo {

	final String tag;
	Fragment fragment;

	TabInfo(final String tag, final Fragment fragment) {
		this.tag = tag;
		this.fragment = fragment;
	}
}
