/*
 * Wraps the static overlay refresh in a Runnable so it can be posted.
 */
package com.meldevex.android.ui;

final class OverlayRefreshRunnable implements Runnable {
	@Override
	public void run() {
		BubbleItemizedOverlay.refreshOverlays();
	}
}
