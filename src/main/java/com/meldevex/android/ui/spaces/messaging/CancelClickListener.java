/*
 * Click handler that reports the bound message's bookingHashId to the adapter handler's onSuccess,
 * with null as the second argument.
 */
package com.meldevex.android.ui.spaces.messaging;

import android.view.View;

final class CancelClickListener implements View.OnClickListener {

	final MessageViewHolder owner;

	CancelClickListener(MessageViewHolder messageViewHolder) {
		super();
		owner = messageViewHolder;
	}

	@Override
	public final void onClick(View v) {
		owner.adapter.actionHandler.onSuccess(owner.message.bookingHashId, null);
	}
}
