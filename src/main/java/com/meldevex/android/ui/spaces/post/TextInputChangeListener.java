package com.meldevex.android.ui.spaces.post;

import com.meldevex.android.ui.widget.OnTimeChangedListener;

/**
 * The class is implementation of a callback facility
 *
 */
final class TextInputChangeListener implements OnTimeChangedListener {

    /**
     * Stores the changed string as the destination.
     */
    final PostDetailActivity activity;

    /**
     * The constructor
     *
     * @param activity
     */
    TextInputChangeListener(final PostDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onTimeChanged(String string) {

        // This assumes liftParameters is not null, unlike the click listeners.
        this.activity.liftParameters.setTime(string);
    }
}
