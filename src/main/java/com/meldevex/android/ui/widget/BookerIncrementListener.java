/*
 * Increment click handler for a booking widget: below maxCount it raises the shared count and adds
 * a booked view, while listeners fire and the buttons and caption refresh on every click, even at
 * the maximum.
 */
package com.meldevex.android.ui.widget;

import android.view.View;

final class BookerIncrementListener implements View.OnClickListener {
	
	final WidgetBooker booker;
	
	BookerIncrementListener(WidgetBooker booker) {
		this.booker = booker;
	}
	
	@Override
	public final void onClick(View v) {
		if (booker.count < booker.maxCount) {
			++booker.count;
			booker.addBookedView();
		}

		if (null != booker.onIncrementListener) {
			booker.onIncrementListener.onClick(booker);
		}
		if (null != booker.onChangeListener) {
			booker.onChangeListener.onClick(booker);
		}
		
		booker.updateButtons();
		booker.updateCaption();
	}
}
