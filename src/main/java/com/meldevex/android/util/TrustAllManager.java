package com.meldevex.android.util;

import java.security.cert.X509Certificate;

import javax.net.ssl.X509TrustManager;

final class TrustAllManager implements X509TrustManager
{
	final HttpClientFactory owner;

	TrustAllManager (HttpClientFactory owner)
	{
		super ();
		this.owner = owner;
	}

	@Override
	public final void checkClientTrusted (X509Certificate[] chain, String authType)
	{ }

	@Override
	public final void checkServerTrusted (X509Certificate[] chain, String authType)
	{ }

	@Override
	public final X509Certificate[] getAcceptedIssuers ()
	{
		return null;
	}
}
