/*
 * Volley request base that builds its headers from a RequestHeaders settings object and adds a
 * Basic Authorization header when a provider is given. It also sets a 12-second timeout with no
 * retries. Subclasses supply parsing and delivery, while header building is final here.
 */
package com.meldevex.android.api.request;

import com.android.volley.Request;
import com.meldevex.android.api.BasicAuthProvider;
import com.meldevex.android.api.RequestHeaders;

import java.util.HashMap;
import java.util.Map;

public abstract class AuthenticatedRequest<T> extends Request<T> {
    private RequestHeaders settings;

    private BasicAuthProvider authProvider;

    public AuthenticatedRequest(int requestMethod, String url, RequestHeaders settings, BasicAuthProvider authProvider) {
        // No error listener is registered with Volley; a subclass that needs error reports
        // overrides deliverError, as ObservableRequest does.
        super(requestMethod, url, null);

        this.settings = settings;
        this.authProvider = authProvider;

        // The first attempt gets 12000 ms and the retry count is 0, so one timeout fails the
        // request and the backoff multiplier never takes effect.
        this.setRetryPolicy(new com.android.volley.DefaultRetryPolicy(12000, 0, com.android.volley.DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
    }

    /**
     * Final, so subclasses can't change how headers are built; each call fills a new map.
     */
    @Override
    public final Map<String, String> getHeaders() throws com.android.volley.AuthFailureError {
        java.util.Map<String, String> headers;

        headers = new HashMap<>();

        // the base headers depend on the request method code
        if (this.getMethod() == 0) {
            // Volley's method code 0 is GET and 1 is POST; any other method falls back to Volley's
            // base headers.
            headers.putAll(this.settings.getHeaders());
        } else if (this.getMethod() == 1) {
            headers.putAll(this.settings.getHeaderCopy());
        } else {
            headers.putAll(super.getHeaders());
        }

        // The Authorization entry is written after the base headers, so it replaces any
        // Authorization value that the settings supplied.
        if (authProvider != null) {
            headers.put("Authorization", authProvider.getBasicAuth());
        }
        return headers;
    }
}
