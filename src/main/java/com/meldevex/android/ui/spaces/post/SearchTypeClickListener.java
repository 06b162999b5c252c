/*
 * Marks the draft lift as a search and opens the repetition step. Unlike the bid choice it leaves
 * the payment untouched, and PostLiftTask later sends search lifts to the home screen instead of
 * the success screen.
 */
package com.meldevex.android.ui.spaces.post;

import android.content.Intent;
import android.view.View;

import com.meldevex.android.model.LiftType2;

final class SearchTypeClickListener implements android.view.View.OnClickListener
{
    
    final PostTypeActivity activity;

    SearchTypeClickListener(PostTypeActivity posttypeactivity)
    {
        super();
        activity = posttypeactivity;
    }

    @Override
    public final void onClick(View view)
    {
        activity.draftParameters.setLiftType(LiftType2.enLiftType_Search);
        Intent intent = new Intent(activity, PostRepetitionActivity.class);
        activity.startActivity(intent);
    }
}
