/*
 * Caps the width the balloon's content container may measure at 280 dp, converted to pixels with
 * the screen density read once at construction. The height spec is passed through unchanged.
 */
package com.meldevex.android.ui;

import android.content.Context;
import android.widget.LinearLayout;

final class BalloonLayout extends LinearLayout {

    final float density;
    final BalloonOverlayView balloon;

    public BalloonLayout(BalloonOverlayView balloonOverlayView,Context context) {
        super(context);
        density = getContext().getResources().getDisplayMetrics().density;
        balloon = balloonOverlayView;
    }

    @Override
    protected final void onMeasure(int widthMagnitude,int heightMagnitude) {
        int widthMode = MeasureSpec.getMode(widthMagnitude);
        int widthPixels = MeasureSpec.getSize(widthMagnitude);
        // Adding 0.5 before truncating rounds to the nearest pixel. At density 2.0 this is 560 px,
        // so a parent offering 720 px measures the layout at 560 px, keeping the parent's width
        // mode.
        int maxWidth = (int) (280.0F * density + 0.5F);
        super.onMeasure(MeasureSpec.makeMeasureSpec(Math.min(widthPixels, maxWidth), widthMode), heightMagnitude);
    }
}
