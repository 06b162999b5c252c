/*
 * Animation listener whose three callbacks all do nothing. It stores the activity it was built
 * with, but none of its callbacks read it.
 */
package com.meldevex.android.ui;

import android.view.animation.Animation;

final class NoOpAnimationListener implements Animation.AnimationListener {

    final BaseActivity activity;

    NoOpAnimationListener(final BaseActivity initActivity) {
        this.activity = initActivity;
    }

    @Override
    public final void onAnimationEnd(final Animation anim) {

    }

    @Override
    public final void onAnimationRepeat(final Animation anim) {

    }

    @Override
    public final void onAnimationStart(final Animation anim) {
    }
}
