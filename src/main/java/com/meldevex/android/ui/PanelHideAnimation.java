/*
 * Brings the footer panel back into view. A translate from the given Y delta to 0 runs while the
 * bottom margin moves linearly from minus the distance to 0. The footer's parent is relaid out
 * each frame, and the state becomes expanded at exactly full progress.
 */
package com.meldevex.android.ui;

import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

final class PanelHideAnimation extends TranslateAnimation {

    /** Starting offset. */
    int startOffset;
    /** Ending offset. */
    int endOffset = 0;
    /** Distance to move in pixels. */
    final int distance;
    final BaseActivity activity;

    PanelHideAnimation(final BaseActivity initActivity, final float fromYDelta, final int initDistance) {
        super(0F, 0F, fromYDelta, 0F);
        this.activity = initActivity;
        this.distance = initDistance;
        // The negative start makes the margin begin pulled in by the full distance.
        this.startOffset = -distance;
    }

    @Override
    protected final void applyTransformation(float interTimeProgress, Transformation trans) {

        super.applyTransformation(interTimeProgress, trans);
        int endOffset = this.distance;
        int firstOffset = this.distance;
        // With a distance of 120, the margin is -120 at progress 0, -60 at 0.5, and 0 at 1.0.
        int currentHeight = (int) ((float) this.startOffset - (float) this.startOffset * interTimeProgress);
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) this.activity.footerView.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, currentHeight);
        this.activity.footerView.getParent().requestLayout();

        if (interTimeProgress == 1.0F) {
            // Set only on the frame whose progress is exactly 1.0.
            this.activity.footerState = BaseActivity.STATE_EXPANDED;
        }

    }
}
