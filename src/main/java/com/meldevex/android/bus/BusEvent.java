/*
 * Event object posted on the bus, carrying only its EventType.
 */
package com.meldevex.android.bus;

public final class BusEvent {
	private EventType type = null;
	
	public BusEvent(EventType type) {
		this.type = type;
	}
	
	public final EventType getType() {
		return this.type;
	}
}
