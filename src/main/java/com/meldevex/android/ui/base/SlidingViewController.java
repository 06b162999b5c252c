/*
 * Holds a sliding bar view and its state, and picks the animation that moves the view between
 * hidden, shown and peek. setup collapses the bar and installs the click listener that opens it to
 * peek; show reveals it, and animateToState hides it from shown or peek. The animation classes
 * write the new state into state on their final frame.
 */
package com.meldevex.android.ui.base;

import android.content.Context;
import android.view.View;
import android.view.animation.TranslateAnimation;

public final class SlidingViewController {
	
	static int STATE_HIDDEN = 0;
	static int STATE_SHOWN = 2;
	static int STATE_PEEK = 1;

    protected View view = null;
    protected int state = STATE_HIDDEN;

    Context context;
        
    public SlidingViewController(final Context activity, final View view) {
    	context = activity;
    	this.view = view;
    }

    public final void setup() {
        // Setup sliding bar and 'collapse' it.
        if (view != null) {
            // A margin of -50dp, for example -100 px at density 2, pulls the bar out of its slot;
            // the view's layout params must be LinearLayout.LayoutParams.
            int px = (int) (50 * context.getResources().getDisplayMetrics().density);
            animateToState(false);
            final android.widget.LinearLayout.LayoutParams layoutParams = 
                (android.widget.LinearLayout.LayoutParams) view.getLayoutParams();
            layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, -px);
            view.getParent().requestLayout();
            view.setOnClickListener(new SlidingClickListener(this));
        }
    }

    public final void animateToState(boolean animate) {
        // A null view or hidden state does nothing. A shown view slides away in 500 ms, or at once
        // when animate is false; a peeking view collapses in 100 ms whatever animate says.
        if (view != null && state != STATE_HIDDEN) {
            if (state == STATE_SHOWN) {
                // Convert padding and offset parameters.
                int px = (int) (50 * context.getResources().getDisplayMetrics().density);

                // Reposition and animate sliding bar.
                TranslateAnimation bounce = new SlidingInAnimation(this, -px, px);
                bounce.setDuration(animate ? 500 : 0);
                bounce.setFillAfter(true);
                view.startAnimation(bounce);
            }
            if (state == STATE_PEEK) {
                float density = context.getResources().getDisplayMetrics().density;
                int pivotPixels = (int) (44 * density);

                // Collapse the bar from its peek position.
                TranslateAnimation bounce = new SlidingBounceAnimation(this, -pivotPixels, pivotPixels, density);
                bounce.setDuration(100);
                bounce.setFillAfter(true);
                view.startAnimation(bounce);
            }
        }
    }

    public final void show() {
        // Runs only for a non-null view that is not already shown, and makes the view visible
        // before the 500 ms animation starts.
        if (view != null && state != STATE_SHOWN) {
            // Convert padding and offset parameters.
            int px = (int) (50 * context.getResources().getDisplayMetrics().density);

            // Reposition and animate sliding bar.
            view.setVisibility(View.VISIBLE);
            TranslateAnimation bounce = new MarginSlideAnimation(this, -px, px);
            bounce.setAnimationListener(new EmptyAnimationListener2(this));
            bounce.setDuration(500);
            bounce.setFillAfter(true);
            view.startAnimation(bounce);
        }
    }
}
