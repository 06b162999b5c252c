/*
 * Slides the footer panel by a translate animation while moving its bottom margin linearly from 0
 * to minus the distance. It requests a relayout of the footer's parent on every frame. It marks
 * the footer hidden once progress reaches exactly 1.0.
 */
package com.meldevex.android.ui;

import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

final class PanelCloseAnimation extends TranslateAnimation {

    /** Starting offset. */
    int startOffset;
    /** Distance to move in pixels. */
    final int distance;
    final BaseActivity activity;

    PanelCloseAnimation(final BaseActivity initActivity, final float toYDelta, final int initDistance) {
        super(0.0F, 0.0F, 0.0F, toYDelta);
        this.activity = initActivity;
        this.distance = initDistance;
        this.startOffset = initDistance;
    }

    @Override
    protected final void applyTransformation(final float interTimeProgress, final Transformation trans) {

        super.applyTransformation(interTimeProgress, trans);
        // With a distance of 120, progress 0.5 gives a margin of -60, and progress 1.0 gives -120.
        int currentHeight = (int) ((float) -this.startOffset * interTimeProgress);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.activity.footerView.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, currentHeight);
        this.activity.footerView.getParent().requestLayout();

        // The state changes only on a frame whose progress equals exactly 1.0.
        if (interTimeProgress == 1.0F) {
            this.activity.footerState = BaseActivity.STATE_HIDDEN;
        }

    }
}
