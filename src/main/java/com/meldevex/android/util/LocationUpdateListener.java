/*
 * Receives updates for a LocationFinder and forwards only the first fix through onLocationFound.
 * It removes itself from the location manager after any update, so the registration is one-shot.
 */
package com.meldevex.android.util;

import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;

import com.meldevex.android.RegistrationStatus;

final class LocationUpdateListener implements LocationListener {
	final LocationFinder owner;
	
	LocationUpdateListener(LocationFinder finder) {
		this.owner = finder;
	}
	
	@Override
	public final void onLocationChanged(Location location) {
		String locationMessage = "Latitude: " + location.getLatitude();
		String message = locationMessage + " and Longitude: " + location.getLongitude();
		
		RegistrationStatus.markSuccess();
		if (!this.owner.locationReceived) {
			this.owner.onLocationFound(location);
		}
		// Runs even when a fix was already delivered, so any extra update also ends the
		// registration.
		this.owner.locationManager.removeUpdates(this.owner.listener);
	}
	
	/**
	 * Provider state callbacks only record an error status and do not touch the finder.
	 */
	@Override
	public final void onProviderDisabled(String provider) {
		RegistrationStatus.markError();
	}

	@Override
	public final void onProviderEnabled(String provider) {
		RegistrationStatus.markError();
	}

	@Override
	public final void onStatusChanged(String provider, int status, Bundle extras) {	
		RegistrationStatus.markError();
	}
}
