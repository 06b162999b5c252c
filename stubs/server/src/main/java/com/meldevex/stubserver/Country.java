// Stand-in for the app's REST server, used by the tests and the start: a country of the seed data.
package com.meldevex.stubserver;

public final class Country {

	public final int id;

	public final String name;

	Country(int id, String name) {
		this.id = id;
		this.name = name;
	}
}
