/*
 * Repeating step for a held NumberPicker button: while incrementing or decrementing is set, it
 * moves current by one and reposts itself after repeatDelay, and it stops once both flags are
 * clear.
 */
package com.meldevex.android.ui.widget;

final class PickerRepeatRunnable implements Runnable {

	final NumberPicker picker;
	
	PickerRepeatRunnable(NumberPicker picker) {
		this.picker = picker;
	}
	
	@Override
	public final void run() {
		if (picker.incrementing) {
			picker.changeValue(picker.current + 1);
			picker.handler.postDelayed(this, picker.repeatDelay);
			
		} else if (picker.decrementing) {
			picker.changeValue(picker.current - 1);
			picker.handler.postDelayed(this, picker.repeatDelay);
		}
	}
	
}
