/*
 * Animation listener whose three callbacks do nothing; it keeps the SlidingViewController passed
 * in, but none of its callbacks read it.
 */
package com.meldevex.android.ui.base;

import android.view.animation.Animation;

final class EmptyAnimationListener2 implements Animation.AnimationListener {

	final SlidingViewController owner;

	EmptyAnimationListener2(SlidingViewController owner) {
		this.owner = owner;
	}

	public final void onAnimationEnd(Animation animation) {
	}

	public final void onAnimationRepeat(Animation animation) {
	}

	public final void onAnimationStart(Animation animation) {
	}
}
