// Stand-in for the app's REST server, used by the tests and the start: a city of the seed data.
package com.meldevex.stubserver;

public final class City {

	public final int id;

	public final int countryId;

	public final String name;

	public final double lat;

	public final double lng;

	City(int id, int countryId, String name, double lat, double lng) {
		this.id = id;
		this.countryId = countryId;
		this.name = name;
		this.lat = lat;
		this.lng = lng;
	}
}
