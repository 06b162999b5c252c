/*
 * Forwards property changes to the send screen. Every event, whatever its property name or values,
 * causes one onLiftChanged call on the activity.
 */
package com.meldevex.android.ui.spaces.post;

import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;

final class PostSendPropertyListener implements PropertyChangeListener
{
    
    final PostSendActivity activity;

    PostSendPropertyListener(PostSendActivity postsendactivity)
    {
        super();
        activity = postsendactivity;
    }

    @Override
    public final void propertyChange(PropertyChangeEvent propertychangeevent)
    {
        activity.onLiftChanged();
    }
}
