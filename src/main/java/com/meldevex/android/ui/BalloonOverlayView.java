/*
 * Builds a map balloon as a FrameLayout holding a width-capped BalloonLayout container. The
 * constructor inflates the balloon layout into that container and keeps the title and snippet text
 * views. setItem later copies an overlay item's title and snippet into them, collapsing either
 * view when the item has no value for it.
 */
package com.meldevex.android.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevex.android.AttrIds;
import com.meldevex.android.ResourceIds;

import com.google.android.maps.OverlayItem;

/**
 * Map view balloon.
 * @param <Item> Overlay content type
 */
public final class BalloonOverlayView<Item extends OverlayItem> extends FrameLayout {

    /** Overlay content view container. */
    private LinearLayout container;
    /** Text view to display title. */
    private TextView titleView;
    /** Text view to display snippet. */
    private TextView snippetView;

    public BalloonOverlayView(final Context context, final int balloonBottomOffset) {
        super(context);

        float scale = getResources().getDisplayMetrics().density;
        // Ten density-independent pixels, rounded, form the left and right padding.
        int horizontalPadding = (int) (scale * 10.0F + 0.5F);

        // The bottom offset is taken in dp. At density 1.5, an offset of 20 gives 30.5, which
        // truncates to 30 px of bottom padding.
        setPadding(horizontalPadding, 0, horizontalPadding, (int)((float)balloonBottomOffset * scale + 0.5F));

        this.container = new BalloonLayout(this,context);
        // A visibility value of 0 is View.VISIBLE.
        this.container.setVisibility(0);

        LayoutInflater inflator = (LayoutInflater)context.getSystemService("layout_inflater");
        // Inflating with a root attaches the inflated views to the container and returns that
        // root. The findViewById lookups therefore search inside the container.
        View view = inflator.inflate(AttrIds.balloonOverlay, this.container);
        this.titleView = ((TextView)view.findViewById(ResourceIds.balloonItemTitle));
        this.snippetView = ((TextView)view.findViewById(ResourceIds.balloonItemSnippet));
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        // A gravity of 0 sets no gravity flags, so FrameLayout positions the container at its
        // default top-left.
        params.gravity = 0;
        addView(this.container,params);
    }

    public final void setItem(final Item item) {

        this.container.setVisibility(View.VISIBLE);
        LinearLayout container = this.container;
        // Only a null title is hidden. It is cleared and set to GONE so it takes no space. An
        // empty string still leaves the view visible.
        if (item.getTitle() != null) {
            this.titleView.setVisibility(VISIBLE);
            this.titleView.setText(item.getTitle());
        } else {
            this.titleView.setText("");
            this.titleView.setVisibility(GONE);
        }
        // Same rule as the title: a null snippet is blanked and removed from layout.
        if (item.getSnippet() != null) {
            this.snippetView.setVisibility(VISIBLE);
            this.snippetView.setText(item.getSnippet());
        } else {
            this.snippetView.setText("");
            this.snippetView.setVisibility(GONE);
        }
    }

}
