/*
 * Mutable chat message record whose public fields MessageAdapter and MessageViewHolder read
 * directly. The no-arg constructor leaves actionId at 0.
 */
package com.meldevex.android.messaging;

import java.util.Date;

public final class Message2 {

	public String guid;
	public String userHashId;
	public String bookingHashId;

	public String messageId;
	public String text;
	public Date date;

	public String dateText;
	public int actionId = 0;
	public boolean isIncoming;
	public boolean isActionable;

	public Message2() {
		
	}
	
	/**
	 * Leaves date null and messageId unset. dateText is the preformatted string shown in the row,
	 * and an actionId of 0 hides the row's action view.
	 */
	public Message2(String guid, String userHashId,
			String bookingHashId, String text, String dateText, int actionId, boolean isIncoming, boolean isActionable) {
		this.guid = guid;
		this.userHashId = userHashId;
		this.bookingHashId = bookingHashId;
		this.text = text;
		this.date = null;
		this.dateText = dateText;
		this.actionId = actionId;
		this.isIncoming = isIncoming;
		this.isActionable = isActionable;
	}

}
