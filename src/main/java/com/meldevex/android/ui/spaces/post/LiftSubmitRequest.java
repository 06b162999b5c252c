package com.meldevex.android.ui.spaces.post;

import com.meldevex.android.model.CPLiftParameters;
import com.meldevex.android.model.UserProfile;

/**
 * Sends the lift straight from the detail screen, as the send screen's button does: POST
 * /api/addLift, or /api/editLift/{hash} for a lift that has a hash id. PostLiftTask handles the
 * answer.
 */
final class LiftSubmitRequest extends LiftPoster
{
    final UserProfile userProfile;
    final SubmitResultListener listener;

    LiftSubmitRequest(PostDetailActivity activity, CPLiftParameters parameters, UserProfile userProfile,
            SubmitResultListener listener)
    {
        // LiftPoster takes the activity and the parameters; profile and listener stay here.
        super(activity, parameters);
        this.userProfile = userProfile;
        this.listener = listener;
    }

    final void send()
    {
        // The posting itself is LiftPoster's; this class only supplies what it needs.
        startPosting();
    }
}
