/*
 * Hides the given overlay's bubble when the view this listener is attached to is clicked.
 */
package com.meldevex.android.ui;

import android.view.View;

final class OverlayClickListener implements View.OnClickListener {
	final BubbleItemizedOverlay overlay;

	OverlayClickListener(BubbleItemizedOverlay overlay) {
		this.overlay = overlay;
	}

	@Override
	public void onClick(View view) {
		overlay.hideBubble();
	}
};
