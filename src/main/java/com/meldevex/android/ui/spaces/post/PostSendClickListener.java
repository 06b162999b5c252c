/*
 * Starts posting the send screen's lift. Each click builds a new LiftPoster over the activity and
 * its liftParameters, so repeated clicks start separate posting tasks.
 */
package com.meldevex.android.ui.spaces.post;

import android.view.View;

final class PostSendClickListener implements View.OnClickListener
{
    
    final PostSendActivity activity;

    PostSendClickListener(PostSendActivity postsendactivity)
    {
        super();
        activity = postsendactivity;
    }

    @Override
    public final void onClick(View view)
    {
        (new LiftPoster(activity, activity.liftParameters)).startPosting();
    }
}
