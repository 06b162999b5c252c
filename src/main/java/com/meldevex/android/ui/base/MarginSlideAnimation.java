/*
 * Slides the controller's view into place by animating a vertical translation back to zero while
 * its bottom margin shrinks from minus the distance to zero. On the last frame it marks the
 * controller as shown.
 */
package com.meldevex.android.ui.base;

import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

final class MarginSlideAnimation extends TranslateAnimation {

	final SlidingViewController owner;
	final int distance;
	int startMargin;
	int state;

	MarginSlideAnimation(SlidingViewController owner, float f, int distance) {
		super(0.0F, 0.0F, f, 0.0F);
		this.state = 0;
		this.owner = owner;
		this.distance = distance;
		startMargin = -distance;
	}

	protected final void applyTransformation(float f, Transformation transformation) {
		super.applyTransformation(f, transformation);
		// The margin moves linearly to zero: with distance 200, f 0.5 gives -200 + 100 = -100, and
		// f 1.0 gives 0.
		int endMargin = (int) (startMargin - startMargin * f);
		
		LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) owner.view.getLayoutParams();
		layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, endMargin);
		
		// A new margin takes effect only after the parent lays out again.
		owner.view.getParent().requestLayout();
		
		if (f == 1.0F) {
			owner.state = SlidingViewController.STATE_SHOWN;
		}
	}
}
