/*
 * Targets /searches/search_advanced and declares the search filters callers may set through
 * putParam; any other name throws. The URL carries only the filters actually put, in HashMap
 * iteration order, so query order is not fixed.
 */
package com.meldevex.android.requests;

import com.meldevex.android.api2.BaseRequest;

/**
 * Call /searches/search_advanced
 */

public final class AdvancedSearchRequest extends BaseRequest {

	public AdvancedSearchRequest() {
		super("/searches/search_advanced");
		// A filter must be listed here before putParam accepts it; names are sent exactly as
		// written.
		supportedParams.add("type");
		supportedParams.add("adac_membership");
		supportedParams.add("avg_speed");
		supportedParams.add("city_from");
		supportedParams.add("city_to");
		supportedParams.add("country_from");
		supportedParams.add("country_to");
		supportedParams.add("date");
		supportedParams.add("day");
		supportedParams.add("fanride_id");
		supportedParams.add("lift_train_only");
		supportedParams.add("month");
		supportedParams.add("page");
		supportedParams.add("radius_from");
		supportedParams.add("radius_to");
		supportedParams.add("safety_training_only");
		supportedParams.add("smoking");
		supportedParams.add("tolerance");
		supportedParams.add("booking_active");
		supportedParams.add("women_only");
		supportedParams.add("year");
		// With all three present, getUrl adds timestamp, device id and signature, overwriting any
		// values put by hand.
		supportedParams.add("udda");
		supportedParams.add("udid");
		supportedParams.add("udto");
	}
}
