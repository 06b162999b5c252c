/*
 * Starts the footer's open animation on click unless the footer is already collapsed.
 */
package com.meldevex.android.ui;

import android.view.View;
import android.view.animation.TranslateAnimation;

final class PanelToggleListener implements View.OnClickListener {

    final BaseActivity activity;

    PanelToggleListener(final BaseActivity initActivity) {
        this.activity = initActivity;
    }

    @Override
    public final void onClick(final View view1) {
        // The state becomes collapsed only when the animation finishes, so a click during a
        // running animation starts a new one.
        if (this.activity.footerState != BaseActivity.STATE_COLLAPSED) {
            float scale = this.activity.getResources().getDisplayMetrics().density;
            // The footer height minus 6.5 dp is kept on screen. A 100 px footer at density 2 gives
            // 100 − 13 = 87 px of travel.
            int distance = (int)((float)this.activity.footerView.getHeight() - scale * 6.5F);
            TranslateAnimation animation = new PanelOpenAnimation(this, -distance, distance);
            animation.setDuration(500L);
            // Fill-after keeps the translated position once the 500 ms animation ends.
            animation.setFillAfter(true);
            this.activity.footerView.startAnimation(animation);
        }
    }
}
