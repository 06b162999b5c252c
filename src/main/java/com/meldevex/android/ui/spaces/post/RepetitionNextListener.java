/*
 * Moves from the repetition step to the detail step. It sets repeating on, biweekly off and even
 * week on for the draft lift, then opens the detail screen as a new post.
 */
package com.meldevex.android.ui.spaces.post;

import android.content.Intent;
import android.view.View;

final class RepetitionNextListener implements android.view.View.OnClickListener
{
    
    final PostRepetitionActivity activity;

    RepetitionNextListener(PostRepetitionActivity postrepetitionactivity)
    {
        super();
        activity = postrepetitionactivity;
    }

    @Override
    public final void onClick(View view)
    {
        // The flags are written before startActivity, so the detail screen finds them on the
        // draft.
        activity.draftParameters.setRepeating(true);
        activity.draftParameters.setBiweekly(false);
        activity.draftParameters.setEvenWeek(true);
        Intent intent = new Intent(activity, PostDetailActivity.class);
        intent.putExtra("post_detail_type", "new");
        activity.startActivity(intent);
    }
}
