/*
 * Abstract source of the base URL and secret that ApiClient's auth supplier reads.
 */
package com.meldevex.android.client;

public abstract class ClientConfig {

	public abstract String getBaseUrl();

	public abstract String getSecret();

}
