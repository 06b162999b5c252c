package com.meldevex.android.rest;

/**
 * Callback handed to a {@link RESTRequestTask}.
 * 
 */
public interface RequestCallback {
}
