/*
 * Holds java.util.Observer instances for a Subject; adding and notifying both do nothing while the
 * subject's state is null, and each update call receives null for both arguments.
 */
package com.meldevex.android.util;

import java.util.ArrayList;
import java.util.Observer;

final class ObserverList
{
	public final void notifyObservers ()
	{
		if (subject.state != null)
		{
			for (Observer o : observers)
			{
				o.update (null, null);
			}
		}
	}

	public final void addObserver (final Observer observer)
	{
		if (subject.state != null)
		{
			observers.add (observer);
		}
	}

	private ArrayList<Observer> observers;
	final Subject subject;

	private ObserverList (Subject subject)
	{
		this.subject = subject;
		observers = new ArrayList<Observer> ();
	}

	@SuppressWarnings ("unused")
	ObserverList (Subject subject, byte byte0)
	{
		this (subject);
	}

}
