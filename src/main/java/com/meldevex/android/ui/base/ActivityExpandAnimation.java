/*
 * Collapses the activity's sliding bar from its peek position to fully hidden while translating it
 * from 0 to fromYDelta. Each frame rewrites the bar's bottom margin and requests a parent layout,
 * and the last frame sets slidingState to hidden. The cast needs the bar's layout params to be
 * LinearLayout.LayoutParams.
 */
package com.meldevex.android.ui.base;

import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

final class ActivityExpandAnimation extends TranslateAnimation {
	final CPFragmentActivity activity;
	final int distance;
	final float density;
	int currentOffset;
	int maxOffset;
	
	ActivityExpandAnimation(CPFragmentActivity activity,
			float fromYDelta,
			int distance,
			float density) {
		super(0, 0, 0, fromYDelta);
		
		this.activity = activity;
		this.distance = distance;
		this.density = density;
		
		this.currentOffset = distance;
		this.maxOffset = (int) (50 * density);
	}

	@Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        int range = maxOffset - currentOffset;
        // With density 2 and distance 88, maxOffset is 100 and range is 12, so the margin runs
        // from -88 at time 0 to -100 at time 1.
        int margin = (int) -(maxOffset - (range - range * interpolatedTime));
        final android.widget.LinearLayout.LayoutParams layoutParams = 
        	(android.widget.LinearLayout.LayoutParams) activity.slidingBar.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, margin);
        activity.slidingBar.getParent().requestLayout();
        if (interpolatedTime == 1.0f) {
            activity.slidingState = CPFragmentActivity.STATE_HIDDEN;
        }
    }
}
