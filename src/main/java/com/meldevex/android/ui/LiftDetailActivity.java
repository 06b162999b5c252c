/*
 * Shows one of the user's lifts, built from the parcelled parameters in the intent. The title
 * depends on whether the type is "b", and the body is an HtmlDetailFragment for the lift's hash id
 * and timestamp. From the menu, edit starts a LiftEditTask, and delete goes through
 * BookingCancelHandler with two runnables that show and hide the cancel progress. A lift-changed
 * event on the bus closes the screen.
 */
package com.meldevex.android.ui;

import android.os.Bundle;

import com.actionbarsherlock.view.MenuItem;
import com.google.common.eventbus.Subscribe;
import com.meldevex.android.R;
import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventType;

/**
 * One of the user's lifts: its preview, with edit and delete in the menu.
 */
public class LiftDetailActivity extends BaseActivity {

	LiftDetailActivity$API$Parameters liftInfo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra must be present; without it liftInfo is null and the title line throws.
		liftInfo = (LiftDetailActivity$API$Parameters) getIntent().getParcelableExtra("LiftDetailActivity.EXTRA_PARAMETERS");
		setContentView(R.layout.activity_lift_detail);
		getTitleBar().setTitle(getString("b".equals(liftInfo.type) ? R.string.process_detail_title_offer : R.string.process_detail_title_request));
		getTitleBar().setMenu(R.menu.lift_detail);

		// Only on first creation; after recreation the fragment manager restores the fragment, and
		// adding it again would stack a second copy.
		if (savedInstanceState == null) {
			getSupportFragmentManager().beginTransaction()
					.add(R.id.lift_detail_content, HtmlDetailFragment.newInstance(liftInfo.hashId, liftInfo.timestamp)).commit();
		}
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		int itemId = item.getItemId();
		if (itemId == R.id.menuLiftEdit) {
			new LiftEditTask(this).execute((Object[]) new String[] { liftInfo.hashId });
			return true;
		} else if (itemId == R.id.menuLiftDelete) {
			new BookingCancelHandler(this, getSupportFragmentManager(), new LiftCancelProgressRunnable(this),
					new LiftCancelDoneRunnable(this)).requestCancel(liftInfo.hashId, -1, null, false);
			return true;
		}
		return super.onOptionsItemSelected(item);
	}

	/** The lift was deleted (or changed): its page closes, as Home's list reloads. */
	@Subscribe
	public void onEvent(BusEvent busEvent) {
		if (busEvent != null) {
			EventType eventType = busEvent.getType();
			// Any single or repetitive lift change closes this screen, since the event is not
			// checked against liftInfo.hashId.
			if (EventType.LIFT_CHANGED_SINGLE == eventType || EventType.LIFT_CHANGED_REPETITIVE == eventType) {
				finish();
			}
		}
	}
}
