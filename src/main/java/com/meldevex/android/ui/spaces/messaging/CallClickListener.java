/*
 * Click handler that passes the bound message's messageId, taken from the action's "phone" field,
 * to the adapter handler's onReset.
 */
package com.meldevex.android.ui.spaces.messaging;

import android.view.View;

final class CallClickListener implements View.OnClickListener {

	final MessageViewHolder owner;

	CallClickListener(MessageViewHolder messageViewHolder) {
		super();
		owner = messageViewHolder;
	}

	@Override
	public final void onClick(View v) {
		owner.adapter.actionHandler.onReset(owner.message.messageId);
	}
}
