/*
 * Feeds a list of Message2 to a ListView. It picks an incoming or outgoing row layout for each
 * message and binds the row through a MessageViewHolder stored as the view's tag. Rows are
 * display-only because every item reports itself disabled.
 */
package com.meldevex.android.messaging;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.meldevex.android.AttrIds;

import java.util.List;

public final class MessageAdapter extends BaseAdapter {

	private List<Message2> messages;
	private LayoutInflater inflater;

	/**
	 * The list is held by reference and getCount and getItem read it live, so any change to it
	 * needs notifyDataSetChanged before the ListView sees it.
	 */
	public MessageAdapter(Context activity, List<Message2> messages) {
		this.messages = messages;
		this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	@Override
	public final boolean areAllItemsEnabled() {
		return false;
	}

	@Override
	public final int getCount() {
		return messages.size();
	}

	@Override
	public final Object getItem(final int position) {
		return messages.get(position);
	}

	@Override
	public final long getItemId(final int position) {
		return position;
	}

	@Override
	public final int getViewTypeCount() {
		// Must cover every value getItemViewType returns, 0 to 3; otherwise recycled rows could be
		// handed a view of the wrong type.
		return 4;
	}

	@Override
	public final int getItemViewType(final int position) {
		Message2 message = messages.get(position);
		// Encodes direction and actionability as four cases: outgoing plain is 0, incoming plain
		// is 1, outgoing actionable is 2 and incoming actionable is 3.
		return (!message.isIncoming && !message.isActionable ? 0 : (message.isIncoming && !message.isActionable ? 1 : (!message.isIncoming && message.isActionable ? 2
				: (message.isIncoming && message.isActionable ? 3 : -1))));
	}

	@Override
	public final boolean isEnabled(final int position) {
		return false;
	}

	@Override
	public final View getView(final int position, View view, final ViewGroup parent) {

		final int type = getItemViewType(position);
		MessageViewHolder holder;

		if (view == null) {
			holder = new MessageViewHolder(this);

			// Types 2 and 3 reuse the layouts of 0 and 1. Keeping them as separate types means a
			// recycled view only goes back to rows with the same direction and actionability.
			switch (type) {

			case 0:
				view = inflater.inflate(AttrIds.messageItemOutgoing, parent, false);
				break;
			case 1:
				view = inflater.inflate(AttrIds.messageItemIncoming, parent, false);
				break;
			case 2:
				view = inflater.inflate(AttrIds.messageItemOutgoing, parent, false);
				break;
			case 3:
				view = inflater.inflate(AttrIds.messageItemIncoming, parent, false);
				break;
			}

			if (view != null) {
				holder.initialize(view);
				view.setTag(holder);
			}
		} else {
			// A recycled view already carries its holder, so findViewById lookups happen only once
			// per inflated row.
			holder = (MessageViewHolder) view.getTag();
		}

		if (holder != null) {
			holder.bind(messages.get(position));
		}

		return view;
	}

}
