/*
 * Handles the extended-search toggle by flipping the stored flag and animating the outbound row
 * between shown and hidden. The row's enabled state records which way it currently is: enabled
 * means expanded, so the next change collapses it. The running CollapseAnimation is kept in the
 * fragment's delegate field, so a change that arrives while it is still animating is ignored.
 */
package com.meldevex.android.ui.spaces.home.controls;

import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevex.android.Strings;

final class ExpandToggleListener implements CompoundButton.OnCheckedChangeListener {

	ExpandToggleListener(final SettingsFragment fragment,
			final LinearLayout outboundRow, final TextView expandButton) {
		this.fragment = fragment;
		this.outboundRow = outboundRow;
		this.expandButton = expandButton;
	}

	@Override
	public void onCheckedChanged(final CompoundButton buttonView,
			final boolean isChecked) {
		if (this.fragment.delegate == null
				|| !this.fragment.delegate.isAnimating()) {
			this.fragment.settings.setExtendedSearch(!this.fragment.settings
					.isExtendedSearch());
			if (this.outboundRow.isEnabled()) {
				// mode 1 collapses the row
				this.fragment.delegate = new CollapseAnimation(1,
						this.outboundRow);
				this.outboundRow.startAnimation(this.fragment.delegate);
				// Collapsing clears the settings through reset before onResume is called on the
				// fragment.
				this.fragment.settings.reset();
				this.expandButton.setText(this.fragment.getString(Strings.toggle_text_collapsed));
				this.fragment.onResume();
				this.outboundRow.setEnabled(false);
			} else {
				// mode 0 expands the row
				this.fragment.delegate = new CollapseAnimation(0,
						this.outboundRow);
				this.outboundRow.startAnimation(this.fragment.delegate);
				this.outboundRow.setEnabled(true);
				this.expandButton.setText(this.fragment.getString(Strings.toggle_text_expanded));
			}
		}
	}

	final TextView expandButton;

	final LinearLayout outboundRow;

	final SettingsFragment fragment;

}
