/*
 * Targets /cities/getByLatAndLong/<lat>/<long>/full, writing both doubles in Java's default string
 * form.
 */
package com.meldevex.android.api2;

public final class CitiesByLocationRequest extends BaseRequest {

	public CitiesByLocationRequest(double Latidude, double Longitude) {
		super("/cities/getByLatAndLong/" + Latidude + "/" + Longitude + "/full");
	}
}
