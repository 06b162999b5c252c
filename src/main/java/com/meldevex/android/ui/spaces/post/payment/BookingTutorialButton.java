/*
 * Button that opens the booking tutorial, labelled with the tag passed in and shown only when the
 * help config enables the booking-system tutorial feature.
 */
package com.meldevex.android.ui.spaces.post.payment;

import android.content.Context;
import android.view.View;

import com.meldevex.android.model.Feature;
import com.meldevex.android.model.HelpConfig;
import com.meldevex.android.ui.spaces.post.PriceModel;

public final class BookingTutorialButton extends com.meldevex.android.ui.widget.WidgetButton {
	
	/**
	 * Package-visible so that TutorialClickListener can build and start the help intent from it.
	 */
	Context context;
	private PriceModel form;

	public BookingTutorialButton(Context ctx, String tag) {
		super(ctx);
		
		this.context = ctx;
		
		this.form = null;
		
		boolean visible = HelpConfig.isFeatureEnabled(Feature.enFeature_BookingSystemTutorial);
		
		setVisibility(visible ? View.VISIBLE : View.GONE);
		
		setButtonText(tag);
		
		setOnClickListener(new TutorialClickListener(this));
	}
}
