/*
 * Keeps the lift parameters' message in step with the comment field by copying the field's whole
 * text each time a key is released, without taking the key event away from the field.
 */
package com.meldevex.android.ui.spaces.post;

import android.view.KeyEvent;
import android.view.View;

/**
 * The class is a UI events listener
 *
 */
final class KeyEventListener implements View.OnKeyListener {

    final PostDetailActivity activity;

    /**
     * The constructor
     *
     * @param activity
     */
    KeyEventListener(final PostDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public boolean onKey(View view, int i, KeyEvent keyEvent) {

        // Nothing is copied while the activity has no lift parameters, so keys typed then are not
        // recorded until the next key release.
        if (this.activity.liftParameters != null) {
            if (android.view.KeyEvent.ACTION_UP == keyEvent.getAction()) {
                this.activity.liftParameters.setMessage(this.activity.commentEditText.getText().toString());
            }
        }

        // Returning false leaves the event unconsumed, so the field itself still processes the
        // key.
        return false;
    }
}
