/*
 * Forwards a tapped row's position to RepetitionsFragment.openRepetitions, which checks the range
 * and then opens LiftRepetitionsActivity for that item.
 */
package com.meldevex.android.ui.spaces.home.lifts;

import android.view.View;
import android.widget.AdapterView;

final class ItemClickListener2
implements AdapterView.OnItemClickListener
{
	final RepetitionsFragment fragment;
	
	ItemClickListener2(RepetitionsFragment repetitionsFragment) {
		fragment = repetitionsFragment;
	}

	@Override
	public final void onItemClick(AdapterView<?> adapterview, View view, int i, long l)
	{
	    	fragment.openRepetitions(i);
	}
	
}
