package com.meldevex.android.api.request;

import com.a.a.o;
import com.meldevex.android.api.BasicAuthProvider;
import com.meldevex.android.api.RequestHeaders;

import java.util.HashMap;
import java.util.Map;

/**
 * Adds a Basic Authorization header to the headers chosen for the request.
 */
public abstract class AuthenticatedRequest<T> extends o<T> {
    private RequestHeaders settings;

    private BasicAuthProvider authProvider;

    public AuthenticatedRequest(int requestMethod, String url, RequestHeaders settings, BasicAuthProvider authProvider) {
        super(requestMethod, url);

        this.settings = settings;
        this.authProvider = authProvider;

        this.a(new com.a.a.f(12000, 0));
    }

    @Override
    public final Map<String, String> g() {
        java.util.Map<String, String> headers;

        headers = new HashMap<>();

        // the base headers depend on the request method code
        if (this.a() == 0) {
            headers.putAll(this.settings.getHeaders());
        } else if (this.a() == 1) {
            headers.putAll(this.settings.getHeaderCopy());
        } else {
            headers.putAll(super.g());
        }

        // Put last, so it replaces any Authorization entry in the base headers; with no provider,
        // no header is added.
        if (authProvider != null) {
            headers.put("Authorization", authProvider.getBasicAuth());
        }
        return headers;
    }
}
