package com.meldevex.android.rest;

/**
 * "No-Op" implementation of the REST Request callback interface. Used as
 * callback by {@link RESTService}.
 * 
 */
public final class NoOpRequestCallback implements RequestCallback {
}
