package com.meldevex.android.util;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Observer;

/**
 * Subject as required for implementation of Observer pattern for data souces/data change notification.
 */
public class Subject implements Parcelable {
	/* (non-Javadoc)
	 * @see android.os.Parcelable#describeContents()
	 */
	@Override
	public int describeContents() {
		// No file descriptors are written, so there are no special contents.
		return 0;
	}

	/* (non-Javadoc)
	 * @see android.os.Parcelable#writeToParcel(android.os.Parcel, int)
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Only the state is written; readValue in the parcel constructor must read the same single
		// value back.
		dest.writeValue(state);
	}

	/* Observable state that holds the registered observers. */
	ObserverList state;
	
	public Subject() {
		super();
		// The byte argument only selects a constructor; its value is not read here.
		this.state = new ObserverList(this, (byte) 0);
	}
	
	/**
	 * Restores the subject from a parcel.
	 * @param input The saved state input
	 */
	private Subject(Parcel input) {
		// Passing a null class loader makes readValue use the default loader.
		this.state = (ObserverList) input.readValue(null);
	}

	/* Used by the parcel creator to restore a subject. */
	Subject(Parcel input, byte unused) {
		this(input);
	}

	/* Parcelable requires this for construction. */
	public static final Parcelable.Creator<Subject> CREATOR = new SubjectCreator();
	
	/**
	 * Add an observer to the abstract subject.
	 * @param observer the observer to receive data updates
	 */
	public final void addObserver(Observer observer) {
		// Does nothing when the restored state was null.
		if (this.state != null) {
			this.state.addObserver(observer);
		}
	}
	
	/**
	 * Notify observers when the data changes.
	 */
	public final void notifyObservers() {
		if (this.state != null) {
			this.state.notifyObservers();
		}
	}
}
