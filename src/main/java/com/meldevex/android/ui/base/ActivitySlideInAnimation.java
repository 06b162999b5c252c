/*
 * Hides the activity's shown sliding bar by translating it from 0 to fromYDelta while its bottom
 * margin falls from 0 to -distance, with a parent layout requested each frame. The last frame sets
 * slidingState to hidden.
 */
package com.meldevex.android.ui.base;

import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

final class ActivitySlideInAnimation extends TranslateAnimation {
	final CPFragmentActivity activity;
	final int distance;
	int offset;

	ActivitySlideInAnimation(CPFragmentActivity activity,
			float fromYDelta,
			int distance) {
		super(0, 0, 0, fromYDelta);
		this.activity = activity;
		this.distance = distance;
		this.offset = distance;
	}

	@Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // The margin is linear in time: with distance 100 it is 0 at the start, -50 halfway and
        // -100 at the end.
        int margin = (int)(-offset * interpolatedTime);
        final android.widget.LinearLayout.LayoutParams layoutParams = 
        	(android.widget.LinearLayout.LayoutParams) activity.slidingBar.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, margin);
        activity.slidingBar.getParent().requestLayout();
        if (interpolatedTime == 1.0f) {
            activity.slidingState = CPFragmentActivity.STATE_HIDDEN;
        }
    }
}
