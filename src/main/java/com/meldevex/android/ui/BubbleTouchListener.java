/*
 * Touch handler for a map bubble. It copies the press state onto the background of the sibling
 * bubble icon and records where the finger went down, so a release near that point can count as a
 * tap.
 */
package com.meldevex.android.ui;

import android.graphics.drawable.Drawable;
import android.view.MotionEvent;
import android.view.View;

import com.meldevex.android.R;
import com.google.android.maps.OverlayItem;

final class BubbleTouchListener
	implements android.view.View.OnTouchListener {
	final BubbleItemizedOverlay overlay;
	float downX;
	float downY;

	BubbleTouchListener(BubbleItemizedOverlay bubbleitemizedoverlay){
		overlay = bubbleitemizedoverlay;
	}

	@Override
	public final boolean onTouch(View view, MotionEvent motionevent){
		View iconValue = (View)view.getParent();
		Drawable icon = iconValue.findViewById(R.id.bubbleIcon)
				.getBackground();
		boolean result = true;
		// Pressed state on DOWN and an empty state on UP toggle the drawable's pressed look, and
		// invalidateSelf runs only when setState reports a change. Any other action returns false,
		// so that event is not consumed.
		if(motionevent.getAction() == MotionEvent.ACTION_DOWN){
			if(icon.setState(new int[] {
					android.R.attr.state_pressed
				})){
				icon.invalidateSelf();
			}
			downX = motionevent.getX();
			downY = motionevent.getY();
		} else if(motionevent.getAction() == MotionEvent.ACTION_UP){
			if(icon.setState(new int[0])){
				icon.invalidateSelf();
			}
			// treat as a tap only if the finger barely moved
			if(Math.abs(downX - motionevent.getX()) < 40F
					&& Math.abs(downY - motionevent.getY()) < 40F){
				BubbleItemizedOverlay overlay_ = overlay;
				int i = overlay.focusIndex;
				OverlayItem overlayitem = overlay.focusedItem;
				overlay_.isCenterEnabled();
			}
		} else {
			result = false;
		}
		return result;
	}
}
