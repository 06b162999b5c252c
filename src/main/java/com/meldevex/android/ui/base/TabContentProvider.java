package com.meldevex.android.ui.base;

import android.content.Context;
import android.view.View;
import android.widget.TabHost;

/**
 * Returns an empty placeholder view, because TabManager shows the tab content through fragments.
 */
final class TabContentProvider implements TabHost.TabContentFactory {

	private final Context context;

	TabContentProvider(final Context context) {
		this.context = context;
	}

	@Override
	public final View createTabContent(final String tag) {
		// The tag is ignored; every tab gets its own blank view.
		return new View(this.context);
	}
}
