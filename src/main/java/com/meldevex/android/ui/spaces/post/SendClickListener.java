/*
 * Checks the lift parameters when send is tapped; on errors it shows all of them in one long
 * toast, and otherwise it opens PostSendActivity carrying the activity's post detail type.
 */
package com.meldevex.android.ui.spaces.post;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import com.meldevex.android.model.LiftValidator;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * The class represents a UI click listener
 *
 */
final class SendClickListener implements View.OnClickListener {

    final PostDetailActivity activity;

    /**
     * The constructor
     *
     * @param activity
     */
    SendClickListener(final PostDetailActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

        // Validation runs again on every click against the activity's current lift parameters.
        final LiftValidator validator = new LiftValidator(this.activity, this.activity.liftParameters);

        final ArrayList<String> errors = validator.validate();

        if (!errors.isEmpty()) {

            String message = "";

            final Iterator<String> iterator = errors.iterator();

            // Each error is followed by a line break, so errors "A" and "B" give "A", a break, "B"
            // and a trailing break.
            while (iterator.hasNext()) {

                final String error = iterator.next();

                message += error;

                message += "\n";
            }

            Toast.makeText(this.activity, message, Toast.LENGTH_LONG).show();

        } else {

            final Intent intent = new Intent(this.activity, PostSendActivity.class);

            // Only the post detail type goes into the extra; the lift parameters themselves are
            // not put in the intent.
            final PostSendActivity.API.Parameters parameters = new PostSendActivity.API.Parameters(this.activity.postDetailType);

            intent.putExtra("PostSendActivity.EXTRA_PARAMETERS", parameters);

            this.activity.startActivity(intent);
        }
    }
}
