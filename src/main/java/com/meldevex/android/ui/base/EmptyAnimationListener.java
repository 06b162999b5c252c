/*
 * Listener set on the sliding bar's slide-out animation in CPFragmentActivity; its three callbacks
 * are empty, so start, repeat and end add no behaviour.
 */
package com.meldevex.android.ui.base;

import android.view.animation.Animation;

final class EmptyAnimationListener implements Animation.AnimationListener {
	final CPFragmentActivity activity;
	
	EmptyAnimationListener(CPFragmentActivity activity) {
		this.activity = activity;
	}
	
	@Override
	public final void onAnimationEnd(Animation animation) {
	}

	@Override
	public final void onAnimationRepeat(Animation animation) {
	}

	@Override
	public final void onAnimationStart(Animation animation) {
	}
}
