/*
 * Hides a SlidingViewController's view from the shown state. It translates the view from 0 to
 * fromYDelta while the bottom margin falls from 0 to -distance, with a parent layout each frame,
 * and the final frame sets the controller's state to hidden.
 */
package com.meldevex.android.ui.base;

import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

final class SlidingInAnimation extends TranslateAnimation {
	final SlidingViewController controller;
	final int distance;
	int offset;

	SlidingInAnimation(SlidingViewController controller,
			float fromYDelta,
			int distance) {
		super(0, 0, 0, fromYDelta);
		this.controller = controller;
		this.distance = distance;
		this.offset = distance;
	}

	@Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // For distance 100, the margin is 0 at the start, -50 halfway and -100 at the end.
        int margin = (int)(-offset * interpolatedTime);
        final android.widget.LinearLayout.LayoutParams layoutParams = 
        	(android.widget.LinearLayout.LayoutParams) controller.view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, margin);
        controller.view.getParent().requestLayout();
        if (interpolatedTime == 1.0f) {
            controller.state = SlidingViewController.STATE_HIDDEN;
        }
    }
}
