/*
 * Auto-repeat for a held NumberPickerSimple button: it replays the bound increment or decrement
 * click listener with the matching button, then reposts itself every 300 ms until both flags are
 * clear; incrementing wins if both are set.
 */
package com.meldevex.android.ui.widget;

final class SimplePickerRepeatRunnable implements Runnable {

	final NumberPickerSimple picker;
	
	SimplePickerRepeatRunnable(NumberPickerSimple picker) {
		this.picker = picker;
	}
	
	@Override
	public final void run() {
		if (picker.incrementing) {
			if (null != picker.onIncrementListener) {
				picker.onIncrementListener.onClick(picker.incrementButton);
			}
			
			picker.handler.postDelayed(this, 300);
		}
		else if (picker.decrementing) {
			if (null != picker.onDecrementListener) {
				picker.onDecrementListener.onClick(picker.decrementButton);
			}
			
			picker.handler.postDelayed(this, 300);
		}
	}
}
