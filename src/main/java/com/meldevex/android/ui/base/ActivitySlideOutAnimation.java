/*
 * Reveals the activity's sliding bar by translating it from fromYDelta back to 0 while its bottom
 * margin climbs from -distance to 0, with a parent layout requested every frame. The last frame
 * sets slidingState to shown.
 */
package com.meldevex.android.ui.base;

import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

final class ActivitySlideOutAnimation extends TranslateAnimation {
	final CPFragmentActivity activity;
	final int distance;
	int offset;
	int baseOffset;

	ActivitySlideOutAnimation(CPFragmentActivity activity,
			float fromYDelta,
			int distance) {
		super(0, 0, fromYDelta, 0);
		baseOffset = 0;
		this.activity = activity;
		this.distance = distance;
		this.offset = -distance;
	}

	@Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // offset is -distance, so for distance 100 the margin is -100 at the start, -50 halfway
        // and 0 at the end.
        int margin = (int)(offset - offset * interpolatedTime);
        final android.widget.LinearLayout.LayoutParams layoutParams = 
        	(android.widget.LinearLayout.LayoutParams) activity.slidingBar.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, margin);
        activity.slidingBar.getParent().requestLayout();
        if (interpolatedTime == 1.0f) {
            activity.slidingState = CPFragmentActivity.STATE_SHOWN;
        }
    }
}
