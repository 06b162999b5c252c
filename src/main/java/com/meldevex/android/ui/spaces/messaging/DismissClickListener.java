/*
 * Click handler that hands the bound message's bookingHashId, read through the owning row holder
 * when clicked, to the adapter handler's onFailure.
 */
package com.meldevex.android.ui.spaces.messaging;

import android.view.View;

final class DismissClickListener implements View.OnClickListener {

	final MessageViewHolder owner;

	DismissClickListener(MessageViewHolder messageViewHolder) {
		super();
		this.owner = messageViewHolder;
	}

	@Override
	public final void onClick(View v) {
		owner.adapter.actionHandler.onFailure(owner.message.bookingHashId);
	}
}
