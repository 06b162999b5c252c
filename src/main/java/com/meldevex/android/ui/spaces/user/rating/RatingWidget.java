/*
 * A view for one rating question, with a title and a three-state switch. Switch changes pass
 * through SwitchStateListener to the RatingCallback set by setListener.
 */
package com.meldevex.android.ui.spaces.user.rating;

import android.content.Context;
import android.widget.TextView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.ui.widget.WidgetBase;
import com.meldevex.android.ui.widget.WidgetTristateSwitch;

public final class RatingWidget extends WidgetBase {

    private boolean initialized = false;

    /**
     * SwitchStateListener reads this field. It stays null until setListener is called, and changes
     * are dropped until then.
     */
    RatingCallback listener;

    private TextView titleView;
    private WidgetTristateSwitch switchView;

    public RatingWidget(Context context) {
        super(context, AttrIds.attrId192);

        if (!initialized) {
            initialized = true;

            titleView = (TextView) findViewById(ResourceIds.resource2131231220);
            switchView = (WidgetTristateSwitch) findViewById(ResourceIds.resource2131231221);
            // The switch is wired during construction, so every widget reports changes from the
            // start.
            switchView.setListener(new SwitchStateListener(this));
        }
    }

    public final void setListener(RatingCallback listener) {
        this.listener = listener;
    }

    public final void setTitle(CharSequence title) {
        // If the layout has no title view, the title is not shown.
        if (titleView != null)
            titleView.setText(title);
    }
}
