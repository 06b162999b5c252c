/*
 * Click handler that sends the bound message's bookingHashId, read when clicked, to the adapter
 * handler's onSuccess with a null second argument.
 */
package com.meldevex.android.ui.spaces.messaging;

import android.view.View;

final class ConfirmClickListener implements View.OnClickListener {

	final MessageViewHolder owner;

	ConfirmClickListener(MessageViewHolder messageViewHolder) {
		super();
		owner = messageViewHolder;
	}

	@Override
	public final void onClick(View v) {
		owner.adapter.actionHandler.onSuccess(owner.message.bookingHashId, null);
	}
}
