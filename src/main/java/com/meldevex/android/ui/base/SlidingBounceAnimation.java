/*
 * Collapses a SlidingViewController's view from the peek position. The view is translated from 0
 * to fromYDelta while its bottom margin moves from -distance to -(50 * density), with a parent
 * layout requested each frame. The last frame sets the controller's state to hidden.
 */
package com.meldevex.android.ui.base;

import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

final class SlidingBounceAnimation extends TranslateAnimation {
	final SlidingViewController controller;
	final int distance;
	final float density;
	int currentOffset;
	int maxOffset;
	
	SlidingBounceAnimation(SlidingViewController controller,
			float fromYDelta,
			int distance,
			float density) {
		super(0, 0, 0, fromYDelta);
		
		this.controller = controller;
		this.distance = distance;
		this.density = density;
		
		this.currentOffset = distance;
		this.maxOffset = (int) (50 * density);
	}

	@Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        int range = maxOffset - currentOffset;
        // With density 2 and distance 88, range is 12, so the margin goes from -88 to -94 halfway
        // and to -100 at the end.
        int margin = (int) -(maxOffset - (range - range * interpolatedTime));
        final android.widget.LinearLayout.LayoutParams layoutParams = 
        	(android.widget.LinearLayout.LayoutParams) controller.view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, margin);
        controller.view.getParent().requestLayout();
        if (interpolatedTime == 1.0f) {
            controller.state = SlidingViewController.STATE_HIDDEN;
        }
    }
}
