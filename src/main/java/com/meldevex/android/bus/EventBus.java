package com.meldevex.android.bus;

import com.meldevex.android.RegistrationStatus;
import com.google.a.e.f;

/**
 * Process-wide wrapper around the event bus that records failures in RegistrationStatus instead of
 * throwing them.
 */
public class EventBus {
	private static EventBus instance = null;
	static final String tag = EventBus.class.getCanonicalName();
	
	private f eventBus = new f();
	
	private EventBus() { 
		// Registers an internal subscriber for BusEvent so that every delivered BusEvent marks
		// success.
		this.eventBus.a(new EventSubscriber(this));
	}
	
	public static EventBus getInstance() {
		// Lazy creation is not synchronized, so two threads calling this first at the same time
		// can each build an instance.
		if(instance == null) {
			instance = new EventBus();
		}
		return instance;
	}
	
	public final void register(Object object) {
		try {
			this.eventBus.a(object);
		} catch(Exception exc) {
			RegistrationStatus.markError();
		}
	}
	
	public final void unregister(Object object) {
		try {
			this.eventBus.b(object);
		} catch(Exception exc) {
			RegistrationStatus.markError();
		}
	}
	
	public final void post(Object object) {
		try {
			this.eventBus.c(object);
		} catch(Exception exc) {
			RegistrationStatus.markError();
		}
	}
}
