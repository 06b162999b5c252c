/*
 * Click handler on the sliding view: unless the bar is already peeking, it starts a 500 ms
 * SlidingOutAnimation that leaves the controller in the peek state.
 */
package com.meldevex.android.ui.base;

import android.view.View;
import android.view.animation.TranslateAnimation;

final class SlidingClickListener implements View.OnClickListener {
	final SlidingViewController controller;
	
	SlidingClickListener(SlidingViewController controller) {
		this.controller = controller;
	}
	
	@Override
	public final void onClick(View v) {
        if (controller.state != SlidingViewController.STATE_PEEK) {
	    	float density = controller.context.getResources().getDisplayMetrics().density;
            // Slides by the view's height less 6.5dp; a 100 px view at density 2 slides 87 px.
            final int slideSize = (int) (controller.view.getHeight() - density * 6.5F);
            TranslateAnimation bounce = new SlidingOutAnimation(this, -slideSize, slideSize);
            bounce.setDuration(500);
            bounce.setFillAfter(true);
            controller.view.startAnimation(bounce);
        }
	}
}
