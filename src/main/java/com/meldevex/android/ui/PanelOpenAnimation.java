/*
 * Moves the footer panel's bottom margin linearly from 0 to minus the distance while translating
 * it upward. The footer is reached through the listener's activity, and its parent is relaid out
 * each frame. At exactly full progress the footer state becomes collapsed, which stops
 * PanelToggleListener from starting this animation again.
 */
package com.meldevex.android.ui;

import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

final class PanelOpenAnimation extends TranslateAnimation {

    final PanelToggleListener listener;
    /** Distance to move in pixels. */
    final int distance;
    /** Starting offset. */
    int startOffset;

    PanelOpenAnimation(final PanelToggleListener initListener, final float toYDelta, final int initDistance) {
        super(0F, 0F, 0F, toYDelta);
        this.listener = initListener;
        this.distance = initDistance;
        this.startOffset = -initDistance;
    }

    @Override
    protected final void applyTransformation(final float interTimeProgress, final Transformation trans) {

        super.applyTransformation(interTimeProgress, trans);
        // With a distance of 200, progress 0.25 gives a margin of -50, and progress 1.0 gives
        // -200.
        int currentHeight = (int) ((float) startOffset * interTimeProgress);
        LinearLayout.LayoutParams layoutParams =
                (LinearLayout.LayoutParams) this.listener.activity.footerView.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, currentHeight);
        this.listener.activity.footerView.getParent().requestLayout();

        if (interTimeProgress == 1.0F) {
            this.listener.activity.footerState = BaseActivity.STATE_COLLAPSED;
        }

    }
}
