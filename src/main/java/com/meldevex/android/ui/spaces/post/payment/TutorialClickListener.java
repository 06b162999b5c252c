/*
 * Opens HelpScrollActivity when the tutorial button is tapped, passing the dynamic config's help
 * links as parameters under the "HelpScrollActivity.EXTRA_PARAMETERS" extra.
 */
package com.meldevex.android.ui.spaces.post.payment;

import android.content.Intent;
import android.view.View;

import com.meldevex.android.CarpoolingApplication;
import com.meldevex.android.model.HelpConfig;
import com.meldevex.android.ui.HelpScrollActivity;
import com.meldevex.android.ui.HelpScrollActivity$API$Parameters;

import java.util.List;

final class TutorialClickListener implements View.OnClickListener {
	final BookingTutorialButton owner;

	TutorialClickListener(BookingTutorialButton bookingTutorialButton) {
		super();
		owner = bookingTutorialButton;
	}

	@Override
	public final void onClick(View v)
	{
		// The intent names its target through the application context, while the activity is
		// started from the button's own context.
		Intent intent = new Intent(owner.context.getApplicationContext(), HelpScrollActivity.class);
		
		HelpConfig config = CarpoolingApplication.getDynamicConfig();
		// With no dynamic config, the tap does nothing.
		if (config != null)
		{
			List<String> list = config.getHelpLinks();
			HelpScrollActivity$API$Parameters dataParams = new HelpScrollActivity$API$Parameters(list);
			intent.putExtra("HelpScrollActivity.EXTRA_PARAMETERS", dataParams);
			owner.context.startActivity(intent);
		}
	}
}
