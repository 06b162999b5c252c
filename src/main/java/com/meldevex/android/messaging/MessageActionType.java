/*
 * Named message action kinds, each carrying a fixed integer code from -1 to 4 that getActionCode
 * returns.
 */
package com.meldevex.android.messaging;

public enum MessageActionType {
	enMessageActionIdDefault(-1),
	enMessageActionIdSystemMessage(0),
	enMessageActionIdDriverAcceptReject(1),
	enMessageActionIdClientReject(2),
	enMessageActionIdDriverCancelCall(3),
	enMessageActionIdClientCancelCall(4), ;

	private final int actionCode;

	private MessageActionType(int actionCode) {
		this.actionCode = actionCode;
	}

	public final int getActionCode() {
		return this.actionCode;
	}
}
