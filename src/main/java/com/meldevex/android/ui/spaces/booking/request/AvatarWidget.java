package com.meldevex.android.ui.spaces.booking.request;

import android.graphics.drawable.Drawable;
import android.support.v4.app.FragmentActivity;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.meldevex.android.R;
import com.meldevex.android.util.ImageLoader;

/**
 * The picture the booking request names beside a field for a message to the driver, sent with
 * the booking.
 */
final class AvatarWidget extends LinearLayout {

	private final ImageView imageView;
	private final EditText messageView;
	private String imageUrl = null;

	AvatarWidget(FragmentActivity activity) {
		super(activity);
		inflate(activity, R.layout.booking_avatar, this);
		imageView = (ImageView) findViewById(R.id.bookingAvatarImage);
		messageView = (EditText) findViewById(R.id.bookingAvatarMessage);
	}

	/**
	 * Only stores the URL; nothing is fetched until load runs.
	 */
	final void setImageUrl(String imageUrl) {
		this.imageUrl = imageUrl;
	}

	final void setImageDrawable(Drawable drawable) {
		imageView.setImageDrawable(drawable);
	}

	/**
	 * Fetches the picture set by setImageUrl; without one the placeholder stays.
	 */
	final void load() {
		// Without a URL the drawable from setImageDrawable, if any, stays.
		if (imageUrl != null) {
			ImageLoader.display(imageView, imageUrl);
		}
	}

	final String getText() {
		// An empty field gives "", never null.
		return messageView.getText().toString();
	}
}
