package com.meldevex.android.ui.spaces.post;

/**
 * Belongs to a submit from the detail screen; PostLiftTask opens the next screen itself.
 */
final class SubmitResultListener
{
    final PostDetailActivity activity;

    SubmitResultListener(PostDetailActivity activity)
    {
        super();
        // Holds only the activity; no result is handled here.
        this.activity = activity;
    }
}
