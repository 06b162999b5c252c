package com.meldevex.android.ui.spaces.home.controls;

import android.view.View;
import android.view.animation.ScaleAnimation;
import android.view.animation.Transformation;
import android.widget.LinearLayout;

/**
 * Animates a view's bottom margin so the views below it slide while the view shows or hides.
 */
public final class CollapseAnimation extends ScaleAnimation {

	private int baseMargin;

	private LinearLayout.LayoutParams layoutParams;

	private int viewHeight;

	// 0 expands the view, 1 collapses it
	private int mode;

	private View view;

	private int targetMargin;

	private boolean animating = true;

	public CollapseAnimation(final int mode, final View view) {
		// Only the y scale changes: from 0 to 1 when expanding and from 1 to 0 when collapsing.
		super(1.0f, 1.0f, mode == 0 ? 0.0f : 1.0f,
				mode == 0 ? 1.0f : 0.0f);

		this.mode = mode;
		setDuration(250); // set duration
		setFillEnabled(true); // make animation behave well
		// Fill after keeps the final frame once the animation ends.
		setFillAfter(true); // when it's finished
		this.view = view;
		this.view.setVisibility(View.VISIBLE);
		this.layoutParams = (LinearLayout.LayoutParams) view.getLayoutParams();

		this.view.getMeasuredHeight();
		// Reads the current height, so the view has to be laid out already or the height will be
		// 0.
		this.viewHeight = this.view.getHeight();

		if (this.mode == 0) {
			this.baseMargin = this.layoutParams.bottomMargin;
			this.targetMargin = this.baseMargin + this.viewHeight;
		} else {
			this.baseMargin = this.layoutParams.bottomMargin;
			// When collapsing, the target is the base minus the height. For example, base 10 and
			// height 40 give a target of -30.
			this.targetMargin = this.baseMargin - this.viewHeight;
		}
	}

	public boolean isAnimating() {
		return this.animating;
	}

	@Override
	protected void applyTransformation(final float interpolatedTime,
			final Transformation t) {
		super.applyTransformation(interpolatedTime, t);

		// Moves in a straight line from the base margin to the target margin. Halfway from 10 to
		// -30 gives -10.
		final int margin = this.baseMargin
				+ (int) ((this.targetMargin - this.baseMargin) * interpolatedTime);

		this.layoutParams.setMargins(this.layoutParams.leftMargin,
				this.layoutParams.topMargin, this.layoutParams.rightMargin,
				margin);

		// The parent has to lay out again, or the margin change will not show.
		this.view.getParent().requestLayout();

		// A collapsed view ends up invisible, and isAnimating turns false only at the last frame.
		if (interpolatedTime == 1.0f) {
			if (this.mode == 1) {
				this.view.setVisibility(View.INVISIBLE);
			}
			this.animating = false;
		}
	}

}
