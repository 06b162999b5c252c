/*
 * Obtains one location fix and hands it to a LocationCallback, choosing the source in the
 * constructor. Network updates are used when that provider is enabled; otherwise a GPS fix no
 * older than one minute, or else GPS updates; otherwise the callback gets an immediate null result
 * and a toast is shown. Updates go to LocationUpdateListener, which forwards the first one and
 * unregisters itself. The callback can therefore run before the constructor returns.
 */
package com.meldevex.android.util;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.widget.Toast;

import com.meldevex.android.ResourceIds2;

import java.util.Calendar;

/**
 * Class for getting current position based on network (lower accuracy) or GPS (high accuracy).
 */
public final class LocationFinder {
	/**
	 * Set after the first delivery, so later listener updates are not forwarded again.
	 */
	boolean locationReceived = false;
	
	LocationManager locationManager;
	LocationListener listener;
	
	private Context context;
	
	private LocationCallback callback;
	
	/**
	 * @param context The context used to access the location service
	 * @param callback The callback that receives the location
	 */
	public LocationFinder(final Context context, LocationCallback callback) {
		this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
		this.callback = callback;
		this.context = context;
		this.listener = new LocationUpdateListener(this);
		
		if (this.locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)) {
			this.locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 0, 0, this.listener);
		} else if (this.locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
			Location gpsLocation = this.locationManager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
			Calendar now = Calendar.getInstance();
			now.add(Calendar.MINUTE, -1);
			
			// A fix taken 30 seconds ago passes this check; one two minutes old triggers a fresh
			// GPS request instead.
			if (gpsLocation != null && gpsLocation.getTime() >= now.getTime().getTime()) {
				onLocationFound(gpsLocation);
			} else {
				this.locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 0, 0, this.listener);
			}
		} else {
			this.onLocationFound(null);
			Toast.makeText(context, context.getString(ResourceIds2.resIdFR), Toast.LENGTH_LONG).show();
		}
	}
	
	public final void stopUpdates() {
		this.locationManager.removeUpdates(this.listener);
	}
	
	public final void onLocationFound(Location location) {
		if (this.callback != null) {
			this.callback.onLocation(location);
		}
		this.locationReceived = true;
	}
}
