/*
 * X509TrustManager that checks client and server certificate chains against the platform's default
 * trust store, looking up the default manager anew on every check.
 */
package com.meldevex.android.util;

import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;

import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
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
	public final void checkClientTrusted (X509Certificate[] chain, String authType) throws CertificateException
	{
		platformTrustManager ().checkClientTrusted (chain, authType);
	}

	@Override
	public final void checkServerTrusted (X509Certificate[] chain, String authType) throws CertificateException
	{
		platformTrustManager ().checkServerTrusted (chain, authType);
	}

	@Override
	public final X509Certificate[] getAcceptedIssuers ()
	{
		return null;
	}

	// Certificate chains are checked against the platform's default trust store.
	private static X509TrustManager platformTrustManager () throws CertificateException
	{
		// Any setup failure, or a factory without an X509 manager, becomes a CertificateException,
		// so the check fails rather than passing.
		try
		{
			TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance (TrustManagerFactory.getDefaultAlgorithm ());
			// A null KeyStore selects the system's default trusted certificates.
			trustManagerFactory.init ((KeyStore) null);
			for (TrustManager manager : trustManagerFactory.getTrustManagers ())
			{
				if (manager instanceof X509TrustManager)
				{
					return (X509TrustManager) manager;
				}
			}
		}
		catch (GeneralSecurityException e)
		{
			throw new CertificateException (e);
		}
		throw new CertificateException ("No default X509TrustManager available");
	}
}
