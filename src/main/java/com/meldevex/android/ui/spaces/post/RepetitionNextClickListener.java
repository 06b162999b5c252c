/*
 * Leaves the repetition step by clearing the draft's repeating flag and opening the post detail
 * screen with "post_detail_type" set to "new".
 */
package com.meldevex.android.ui.spaces.post;

import android.content.Intent;
import android.view.View;

/**
 * The class represents a UI event listener
 *
 */
final class RepetitionNextClickListener implements View.OnClickListener {

    final PostRepetitionActivity activity;

    /**
     * The constructor
     *
     * @param activity
     */
    RepetitionNextClickListener(final PostRepetitionActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // The flag is cleared before the next screen starts, so the draft is already non-repeating
        // when it opens.
        this.activity.draftParameters.setRepeating(false);

        final Intent intent = new Intent(this.activity, PostDetailActivity.class);

        intent.putExtra("post_detail_type", "new");

        this.activity.startActivity(intent);
    }
}
