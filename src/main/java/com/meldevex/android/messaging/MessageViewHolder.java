/*
 * Caches a row's date, text and action views once per inflated row and copies a Message2 into them
 * on each bind.
 */
package com.meldevex.android.messaging;

import android.view.View;
import android.widget.TextView;

import com.meldevex.android.ResourceIds;

final class MessageViewHolder {

	final MessageAdapter adapter;

	private TextView dateView;
	private TextView messageView;
	private View actionView;

	MessageViewHolder(MessageAdapter adapter) {
		this.adapter = adapter;
	}

	/**
	 * Each view is optional, and any view the layout lacks is skipped. The action view is GONE,
	 * taking no space, when actionId is 0, and it is visible for any other code, including
	 * negative ones.
	 */
	public final void bind(final Message2 message) {
		if (message != null) {
			if (this.dateView != null) {
				this.dateView.setText(message.dateText);
			}
			if (this.messageView != null) {
				this.messageView.setText(message.text);
			}
			if (this.actionView != null) {
				this.actionView.setVisibility(message.actionId == 0 ? View.GONE : View.VISIBLE);
			}
		}
	}

	/**
	 * Must run before bind; until then all three fields are null and bind changes nothing.
	 */
	public final void initialize(View view) {
		this.dateView = (TextView) view.findViewById(ResourceIds.messageDate);
		this.messageView = (TextView) view.findViewById(ResourceIds.messageText);
		this.actionView = view.findViewById(ResourceIds.messageAction);
	}

}
