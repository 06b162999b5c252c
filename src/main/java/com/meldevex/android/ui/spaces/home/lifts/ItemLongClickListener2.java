/*
 * Forwards a long-pressed row's position to RepetitionsFragment.showOptions and returns true, so
 * the long press counts as consumed and no ordinary item click follows it.
 */
package com.meldevex.android.ui.spaces.home.lifts;

import android.view.View;
import android.widget.AdapterView;

final class ItemLongClickListener2
implements AdapterView.OnItemLongClickListener
{
	final RepetitionsFragment fragment;
	
	ItemLongClickListener2(RepetitionsFragment repetitionsFragment) {
		fragment = repetitionsFragment;
	}

	@Override
	public final boolean onItemLongClick(AdapterView<?> adapterview, View view, int i, long l)
	{
	    	fragment.showOptions(i);
		return true;
	}
	
}
