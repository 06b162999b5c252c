/*
 * Enables the date picker and tolerance bar in the date dialog when a specific date is chosen, and
 * disables them when any date is chosen.
 */
package com.meldevex.android.ui.spaces.home.controls;

import android.widget.DatePicker;
import android.widget.RadioGroup;
import android.widget.SeekBar;

final class RadioGroupListener implements RadioGroup.OnCheckedChangeListener {
	
	final SeatDateDialog owner;
	final DatePicker            picker;
    final SeekBar                bar;
    
    RadioGroupListener(final SeatDateDialog owner, final DatePicker picker, final SeekBar bar){
    	this.owner = owner;
    	this.picker = picker;
    	this.bar = bar;
    }

	@Override
	public final void onCheckedChanged(RadioGroup group, int checkedId) {
      // Any other checked id, including -1 when the group is cleared, leaves both controls as they
      // are.
      if (com.meldevex.android.ResourceIds.radioDate == checkedId){
  			picker.setEnabled(true);
       bar.setEnabled(true);
      }
     else if (com.meldevex.android.ResourceIds.radioAnyDate == checkedId){
    	 picker.setEnabled(false);
      	bar.setEnabled(false);
     }                                                                                                  
	}
}
