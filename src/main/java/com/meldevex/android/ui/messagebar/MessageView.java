/*
 * View that inflates its own layout into itself and keeps the TextView found there in messageText;
 * MessageContainer.setMessage writes into it and skips it while it is null.
 */
package com.meldevex.android.ui.messagebar;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;

/**
 * Message itself for message bar container
 *
 */
public final class MessageView extends LinearLayout  {

    /**
     * text view with message
     */
    TextView messageText = null;

    /**
     * Constructs object.
     */
    public MessageView(Context ctx) {
        super(ctx);
        View.inflate(ctx, AttrIds.attrId125, this);
        messageText = (TextView) findViewById(ResourceIds.resource2131231013);
    }
}
