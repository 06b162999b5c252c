/*
 * Internal listener the bus registers on itself; each posted BusEvent, of any type, calls
 * RegistrationStatus.markSuccess.
 */
package com.meldevex.android.bus;

import com.meldevex.android.RegistrationStatus;
import com.google.common.eventbus.Subscribe;

final class EventSubscriber {
	final EventBus bus;
	
	EventSubscriber(EventBus bus) {
		this.bus = bus;
	}
	
	@Subscribe
	public final void listen(BusEvent event) {
		RegistrationStatus.markSuccess();
	}
}
