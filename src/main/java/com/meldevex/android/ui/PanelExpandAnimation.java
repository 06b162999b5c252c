/*
 * Animates the footer panel's bottom margin from minus the given offset to minus 50 dp, alongside
 * a translate animation. It requests a relayout of the footer's parent each frame. At exactly full
 * progress it sets the footer state to hidden.
 */
package com.meldevex.android.ui;

import android.view.animation.Transformation;
import android.view.animation.TranslateAnimation;
import android.widget.LinearLayout;

final class PanelExpandAnimation extends TranslateAnimation {

    final BaseActivity activity;
    /** Starting offset. */
    int startOffset;
    /** Ending offset. */
    int endOffset;
    final int offset;
    final float density;

    PanelExpandAnimation(BaseActivity activity, float toYDelta, int offset,float density) {
        super(0.0F, 0.0F, 0.0F, toYDelta);
        this.activity = activity;
        this.offset = offset;
        this.startOffset = offset;
        this.density = density;
        // The end offset is 50 dp truncated to whole pixels; at density 2 it is 100.
        this.endOffset = (int) (50F * density);
    }

    @Override
    protected final void applyTransformation(final float interTimeProgress, final Transformation trans) {
        super.applyTransformation(interTimeProgress, trans);
        int delta = this.endOffset - this.startOffset;
        // This simplifies to -(start + delta × progress). With offset 30 and end 100, the delta is
        // 70, so the margin moves from -30 through -65 at 0.5 to -100 at 1.0.
        int currentHeight = (int) -(this.endOffset - (delta - delta * interTimeProgress));
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) this.activity.footerView.getLayoutParams();
        layoutParams.setMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, currentHeight);
        this.activity.footerView.getParent().requestLayout();
        if (interTimeProgress == 1.0F) {
            this.activity.footerState = BaseActivity.STATE_HIDDEN;
        }

    }
}
