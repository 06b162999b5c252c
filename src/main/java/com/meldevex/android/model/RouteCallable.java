/*
 * Performs one pricing request for a list of city ids on the executor thread that RouteCache
 * submits it to, and wraps the response body.
 */
package com.meldevex.android.model;

import android.os.Handler;

import com.meldevex.android.requests.PricingRequest;
import com.meldevex.android.util.HttpHelper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

final class RouteCallable implements Callable {
	
	final RouteCache cache;
	final List cities;

	RouteCallable(RouteCache c, List cityIds) {
		this.cache = c;
		this.cities = cityIds;
	}

	@Override
	public final Object call() {
		String data = null;
		List<SearchLocation> cities = new ArrayList<>();
		
		for (Integer city : (List<Integer>)this.cities) {
			SearchLocation location = new SearchLocation();
			location.cityId = city;
			cities.add(location);
		}
		
		PricingRequest request = new PricingRequest(cities);
		data = HttpHelper.fetchBodyWithAuth((Handler)null, request.getUrl(),
				CPSettings.getPreference("user_login"), CPSettings.getPreference("user_password"));
		
		return new PaymentOptions(data);
	}
}
