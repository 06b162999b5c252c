/*
 * Converts a three-state switch change into the int answer expected by RatingCallback, then
 * forwards it to the widget's listener.
 */
package com.meldevex.android.ui.spaces.user.rating;

import com.meldevex.android.ui.widget.OnTristateChangedListener;
import com.meldevex.android.ui.widget.Tristate;

final class SwitchStateListener implements OnTristateChangedListener {

    final RatingWidget widget;

    SwitchStateListener(RatingWidget widget) {
        this.widget = widget;
    }

    @Override
    public final void onStateChanged(Tristate state) {
        // Without a listener the change is dropped.
        if (widget.listener != null) {
            // -1 = no answer, 1 = yes, 0 = no
            int i = -1;

            // Any state other than enOn or enOff keeps the default of -1.
            if (Tristate.enOn == state)
                i = 1;
            else if (Tristate.enOff == state)
                i = 0;

            widget.listener.onAnswer(i);
        }
    }
}
