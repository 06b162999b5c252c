/*
 * Layout that shows a message alongside its content. The constructor inflates its own layout into
 * itself, finds the inner container and puts a hidden MessageView in it first. setMessage writes
 * the text and shows the message view only for non-empty text. The single-argument addView sends
 * later children into the inner container, after the message view.
 */
package com.meldevex.android.ui.messagebar;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;

/**
 * Wraps default layout about message. In its top part message appears.
 *
 */
public final class MessageContainer extends LinearLayout {

    /**
     * context
     */
    private Context context;
    /**
     * main container for message
     */
    LinearLayout container;
    /**
     * message
     */
    MessageView messageView;

    /**
     * Constructs object.
     */
    public MessageContainer(Context ctx) {
        super(ctx);
        this.context = ctx;
        View.inflate(context, AttrIds.attrId075, this);
        container = (LinearLayout) findViewById(ResourceIds.resource2131230946);
        messageView = new MessageView(context);
        messageView.setVisibility(View.GONE);
        container.addView(messageView);
    }

    /**
     * Sets message
     */
    public final void setMessage(String msg) {
        if (messageView != null) {
            final MessageView v = messageView;
            if (v.messageText != null)
                v.messageText.setText(msg);
            // Null or empty text hides the message view; any other text shows it.
            if (TextUtils.isEmpty(msg))
                messageView.setVisibility(View.GONE);
            else
                messageView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds view to current container
     */
    @Override
    public final void addView(View child) {
        addViewToContainer(child);
    }

    /**
     * Adds view to current container
     */
    public final void addViewToContainer(View child) {
        // Before the container has been found, or if the lookup failed, children are added to this
        // layout itself.
        if (container != null)
            container.addView(child);
        else
            super.addView(child);
    }
}
