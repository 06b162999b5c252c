/*
 * Builds /api/pricing with one location[] query entry per location, each a small JSON object
 * holding the city id.
 */
package com.meldevex.android.requests;

import com.meldevex.android.api2.BaseRequest;
import com.meldevex.android.model.SearchLocation;

import java.util.List;

/**
 * Requests the prices for the given locations.
 * <p>
 * /api/pricing?location[]={"id":...}&location[]={"id":...}
 */
public final class PricingRequest extends BaseRequest {

	public PricingRequest(List<SearchLocation> locations) {
		// The query is baked into the path; a null or empty list leaves /api/pricing? with an
		// empty query.
		super("/api/pricing?" + buildLocationQuery(locations));
	}

	private static String buildLocationQuery(List<SearchLocation> locations) {
		StringBuilder sb = new StringBuilder();
		if (locations != null && !locations.isEmpty()) {
			for (int i = 0; i < locations.size(); i++) {
				String qs = String.format("location[]={\"id\":%d}&", locations.get(i).cityId);
				// The fragment escaper encodes the brackets, braces and quotes but keeps & and =,
				// so each entry stays separate and the string ends with a trailing &.
				sb.append(com.google.common.net.UrlEscapers.urlFragmentEscaper().escape(qs));
			}
		}
		return sb.toString();
	}

}
