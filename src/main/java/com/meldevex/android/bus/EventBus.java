/*
 * App-wide wrapper around a Guava event bus; failures while registering, unregistering or posting
 * are caught and passed to RegistrationStatus.markError instead of being thrown.
 */
package com.meldevex.android.bus;

import com.meldevex.android.RegistrationStatus;

public class EventBus {
	private static EventBus instance = null;
	static final String tag = EventBus.class.getCanonicalName();
	
	private com.google.common.eventbus.EventBus eventBus = new com.google.common.eventbus.EventBus();
	
	private EventBus() { 
		// Registering this subscriber means every BusEvent posted also reaches
		// EventSubscriber.listen.
		this.eventBus.register(new EventSubscriber(this));
	}
	
	/**
	 * Creates the instance on the first call and returns that same instance afterwards.
	 */
	public static EventBus getInstance() {
		if(instance == null) {
			instance = new EventBus();
		}
		return instance;
	}
	
	public final void register(Object object) {
		try {
			this.eventBus.register(object);
		} catch(Exception exc) {
			RegistrationStatus.markError();
		}
	}
	
	public final void unregister(Object object) {
		try {
			// Guava throws when asked to unregister an object that was never registered, which
			// lands in the catch below.
			this.eventBus.unregister(object);
		} catch(Exception exc) {
			RegistrationStatus.markError();
		}
	}
	
	public final void post(Object object) {
		try {
			this.eventBus.post(object);
		} catch(Exception exc) {
			RegistrationStatus.markError();
		}
	}
}
