/*
 * Decrement click handler for a booking widget: it lowers the shared count, drops the last booked
 * child view, notifies listeners, then refreshes the buttons and caption.
 */
package com.meldevex.android.ui.widget;

import android.view.View;

final class BookerDecrementListener implements View.OnClickListener {
		
	final WidgetBooker booker;
	
	BookerDecrementListener(WidgetBooker booker) {
		this.booker = booker;
	}
	
	@Override
	public final void onClick(View v) {
		if (booker.minCount < booker.count) {
			--booker.count;
			// The last child view stands for the removed booking.
			if (null != booker.bookedViews) {
				booker.bookedViews.removeViewAt(booker.bookedViews.getChildCount() - 1);
			}
		}
		else {
			// At or below minCount no view is removed, and a count below the minimum is pulled up
			// to it; listeners still fire on this click.
			booker.count = booker.minCount;
		}
		
		if (null != booker.onDecrementListener) {
			booker.onDecrementListener.onClick(booker);
		}
		if (null != booker.onChangeListener) {
			booker.onChangeListener.onClick(booker);
		}
		
		booker.updateButtons();
		booker.updateCaption();
	}
}
