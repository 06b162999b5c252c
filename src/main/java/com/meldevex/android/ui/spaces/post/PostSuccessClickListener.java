/*
 * Leaves the post success screen for the home screen's lifts tab. The activity's isRepetition flag
 * chooses the repetitive or single sub-tab and the matching bus event.
 */
package com.meldevex.android.ui.spaces.post;

import android.content.Intent;
import android.view.View;

import com.meldevex.android.bus.BusEvent;
import com.meldevex.android.bus.EventBus;
import com.meldevex.android.bus.EventType;
import com.meldevex.android.ui.spaces.home.HomeActivity;

final class PostSuccessClickListener implements android.view.View.OnClickListener
{

    final PostSuccessActivity activity;

    PostSuccessClickListener(PostSuccessActivity postsuccessactivity)
    {
        super();
        activity = postsuccessactivity;
    }

    @Override
    public final void onClick(View view)
    {
        Intent intent = new Intent(activity, HomeActivity.class);
        intent.setFlags(0x4000000);
        intent.putExtra("select_tab", "select_tab_lifts");
        // Mirrors the home branch of PostLiftTask.onPostExecute without the toast. The event is
        // posted before the activity starts.
        if(activity.isRepetition)
        {
            intent.putExtra("select_lift_tab", "select_lift_tab_repetitive");
            EventBus.getInstance().post(new BusEvent(EventType.LIFT_CHANGED_REPETITIVE));
        } else
        {
            intent.putExtra("select_lift_tab", "select_lift_tab_single");
            EventBus.getInstance().post(new BusEvent(EventType.LIFT_CHANGED_SINGLE));
        }
        activity.startActivity(intent);
    }
}
