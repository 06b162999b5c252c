/*
 * Moves the controller's view into the peek position. It translates the view from 0 to fromYDelta
 * while its bottom margin goes from 0 to -distance, requesting a parent layout each frame, and the
 * final frame sets the controller's state to peek.
 */
package com.meldevex.android.ui.base;

import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;

final class SlidingOutAnimation extends TranslateAnimation {
	final SlidingClickListener listener;
	final int distance;
	int offset;

	SlidingOutAnimation(SlidingClickListener listener,
			float fromYDelta,
			int distance) {
		super(0, 0, 0, fromYDelta);
		
		this.listener = listener;
		this.distance = distance;
		this.offset = -distance;
	}

	@Override
    protected final void applyTransformation(float interpolatedTime, Transformation t) {
        super.applyTransformation(interpolatedTime, t);
        // offset is -distance; for distance 87 the margin is -43 halfway, because the int cast
        // truncates -43.5 toward zero.
        int margin = (int)(offset * interpolatedTime);
        final android.widget.LinearLayout.LayoutParams layoutParams = 
        	(android.widget.LinearLayout.LayoutParams) listener.controller.view.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, margin);
        listener.controller.view.getParent().requestLayout();
        if (interpolatedTime == 1.0f) {
            listener.controller.state = SlidingViewController.STATE_PEEK;
        }
    }
}
