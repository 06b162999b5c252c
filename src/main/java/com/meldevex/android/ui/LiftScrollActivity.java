package com.meldevex.android.ui;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.actionbarsherlock.view.MenuItem;
import com.google.common.eventbus.Subscribe;
import com.meldevex.android.R;
import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventType;

/**
 * One of the user's lifts that has bookings, in two pages: requests and offers. The page change
 * listener sets the title and the menu (edit and delete).
 */
public class LiftScrollActivity extends BaseActivity {

	LiftScrollActivity$API$Parameters parameters;

	Fragment requestsFragment;

	Fragment offersFragment;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The parameters come under LiftDetailActivity's extra key, so the caller must use that
		// key.
		parameters = (LiftScrollActivity$API$Parameters) getIntent().getParcelableExtra("LiftDetailActivity.EXTRA_PARAMETERS");
		setContentView(R.layout.activity_lift_scroll);

		requestsFragment = HtmlDetailFragment.newInstance(parameters.hashId, parameters.timestamp);
		offersFragment = HtmlDetailFragment.newInstance(parameters.hashId, parameters.timestamp);

		ViewPager pager = (ViewPager) findViewById(R.id.lift_scroll_pager);
		pager.setAdapter(new LiftScrollPagerAdapter(this, getSupportFragmentManager()));
		LiftScrollPageChangeListener pageChangeListener = new LiftScrollPageChangeListener(this);
		// ViewPager does not report the page it starts on, so the first call is made by hand
		// below.
		pager.setOnPageChangeListener(pageChangeListener);
		// The first page's title and menu.
		pageChangeListener.onPageSelected(0);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == R.id.menuLiftEdit) {
			new LiftScrollEditLoadTask(this).execute(parameters.hashId);
			return true;
		} else if (itemId == R.id.menuLiftDelete) {
			new BookingCancelHandler(this, getSupportFragmentManager(), new LiftCancelProgressRunnable(this),
					new LiftCancelDoneRunnable(this)).requestCancel(parameters.hashId, -1, null, false);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/** The lift was deleted (or changed): its page closes, as Home's list reloads. */
	@Subscribe
	public void onEvent(BusEvent busEvent) {
		// Only lift changes close the screen; other events pass.
		if (busEvent != null) {
			EventType eventType = busEvent.getType();
			if (EventType.LIFT_CHANGED_SINGLE == eventType || EventType.LIFT_CHANGED_REPETITIVE == eventType) {
				finish();
			}
		}
	}
}
