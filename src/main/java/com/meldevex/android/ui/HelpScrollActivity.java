/*
 * Shows help pages in a swipeable pager with a circle indicator. The pages come from the string
 * list in the parcelable "HelpScrollActivity.EXTRA_PARAMETERS" extra, which must be present.
 */
package com.meldevex.android.ui;

import android.os.Bundle;
import android.support.v4.view.ViewPager;

import com.meldevex.android.AttrIds;
import com.meldevex.android.R;
import com.meldevex.android.ResourceIds;
import com.viewpagerindicator.CirclePageIndicator;
import com.viewpagerindicator.PageIndicator;

public class HelpScrollActivity extends BaseActivity implements HelpFragmentListener {
	private static final String TAG = HelpScrollActivity.class.getCanonicalName();
	HelpScrollActivity$API$Parameters parameters;
	HelpPagerAdapter pagerAdapter;
	ViewPager pager;
	PageIndicator pageIndicator;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		Bundle b = getIntent().getExtras();
		parameters = (HelpScrollActivity$API$Parameters) b.getParcelable("HelpScrollActivity.EXTRA_PARAMETERS");
		// Fails fast with NullPointerException when the parameters extra is missing.
		com.google.common.base.Preconditions.checkNotNull(parameters);
		setContentView(AttrIds.helpScrollActivity);
		String title = getString(ResourceIds.helpTitle);
		getTitleBar().setTitle(title);
		
		pagerAdapter = new HelpPagerAdapter(this, getSupportFragmentManager(), parameters.items);
		pager = (ViewPager) this.findViewById(R.id.pager);
		// The offscreen limit equals the page count, so every page stays in memory once it has
		// been created.
		pager.setOffscreenPageLimit(parameters.items.size());
		pager.setAdapter(pagerAdapter);
		
		pageIndicator = (CirclePageIndicator) this.findViewById(R.id.indicator);
		// The indicator is bound to the pager after the adapter is set.
		pageIndicator.setViewPager(pager);
		
		
	}

}
