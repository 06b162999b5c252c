/*
 * Builds the DefaultHttpClient used for network requests. The client uses HTTP 1.1 and UTF-8, a 5
 * s connect timeout and a 20 s read timeout. Its user agent names the app, its version, the device
 * and the locale, and its https scheme takes sockets from this class. The class is itself an
 * SSLSocketFactory whose socket creation goes through a TLS SSLContext initialised with platform
 * defaults. If any setup step throws, a DefaultHttpClient with default settings is returned
 * instead.
 */
package com.meldevex.android.util;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;

import com.meldevex.android.CarpoolingApplication;

import java.io.IOException;
import java.net.Socket;
import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.UnrecoverableKeyException;

import javax.net.ssl.SSLContext;

import org.apache.http.HttpVersion;
import org.apache.http.conn.ClientConnectionManager;
import org.apache.http.conn.scheme.PlainSocketFactory;
import org.apache.http.conn.scheme.Scheme;
import org.apache.http.conn.scheme.SchemeRegistry;
import org.apache.http.conn.ssl.SSLSocketFactory;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.impl.conn.tsccm.ThreadSafeClientConnManager;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpConnectionParams;
import org.apache.http.params.HttpParams;
import org.apache.http.params.HttpProtocolParams;
import org.apache.http.protocol.HTTP;

/**
 * Factory for HttpClients
 */
public final class HttpClientFactory extends SSLSocketFactory
{
	/**
	 * TLS context whose socket factory produces every socket this class hands out; it is usable
	 * only after the constructor's init call.
	 */
	private SSLContext sslContext = SSLContext.getInstance ("TLS");

	private HttpClientFactory (KeyStore truststore) throws
		  KeyManagementException
		, KeyStoreException
		, NoSuchAlgorithmException
		, UnrecoverableKeyException
	{
		super (truststore);

		// null selects the platform's default trust managers
		sslContext.init (null, null, null);
	}

	/**
	 * @return a properly configured DefaultHttpClient
	 */
	public static DefaultHttpClient createHttpClient ()
	{
		DefaultHttpClient ret;
		try
		{
			KeyStore truststore;
			truststore = KeyStore.getInstance (KeyStore.getDefaultType ());
			// Loading with a null stream and password gives an empty, initialised key store, which
			// the SSLSocketFactory constructor requires.
			truststore.load (null, null);

			SSLSocketFactory sf = new HttpClientFactory (truststore);
			sf.setHostnameVerifier (SSLSocketFactory.BROWSER_COMPATIBLE_HOSTNAME_VERIFIER);

			HttpParams params = new BasicHttpParams ();
			HttpProtocolParams.setVersion (params, HttpVersion.HTTP_1_1);
			HttpProtocolParams.setContentCharset (params, HTTP.UTF_8);
			HttpProtocolParams.setUserAgent (params, buildUserAgent ());
			// Both values are milliseconds: 5000 to establish a connection, 20000 waiting for
			// data.
			HttpConnectionParams.setConnectionTimeout (params, 5000);
			HttpConnectionParams.setSoTimeout (params, 20000);

			SchemeRegistry registry = new SchemeRegistry ();
			registry.register (new Scheme ("http", PlainSocketFactory.getSocketFactory (), 80));
			registry.register (new Scheme ("https", sf, 443));

			// The thread-safe connection manager lets one client serve requests from several
			// threads.
			ClientConnectionManager ccm = new ThreadSafeClientConnManager (params, registry);
			ret = new DefaultHttpClient (ccm, params);
		}
		catch (Exception e)
		{
			// Callers never receive null; this fallback has neither the custom user agent nor the
			// timeouts.
			ret = new DefaultHttpClient ();
		}

		return ret;
	}

	/**
	 * Produces a string such as "Name 1.2 (Model; Android 4.4 - 19; en_US)" from the app_name
	 * resource, versionName, device model, release, API level and locale. If the package lookup
	 * fails, the version stays "0".
	 */
	private static String buildUserAgent ()
	{
		Resources res = CarpoolingApplication.getAppContext ().getResources ();

		String appName =
			  res.getText (
				  res.getIdentifier (
					  "app_name"
					, "string"
					, CarpoolingApplication.getAppContext ().getPackageName () ) )
			.toString ();

		String version = "0";
		try
		{
			PackageInfo packageInfo;
			packageInfo =
				CarpoolingApplication
					.getAppContext ()
					.getPackageManager ()
					.getPackageInfo (
						CarpoolingApplication.getAppContext ().getPackageName ()
						, 0 );

			version = packageInfo.versionName;
		}
		catch (PackageManager.NameNotFoundException e)
		{
			e.printStackTrace ();
		}

		int apiLevel = Build.VERSION.SDK_INT;
		String release = Build.VERSION.RELEASE;
		String model = Build.MODEL;
		String locale = res.getConfiguration ().locale.toString ();

		String ret;
		ret = String.format (
			  "%s %s (%s; Android %s - %d; %s)"
			, appName
			, version
			, model
			, release
			, apiLevel
			, locale
			);

		return ret;
	}

	/**
	 * Both createSocket overrides route socket creation through sslContext instead of the
	 * superclass; the layered variant wraps an existing socket for the given host and port.
	 */
	@Override
	public final Socket createSocket () throws IOException
	{
		return sslContext.getSocketFactory ().createSocket ();
	}

	@Override
	public final Socket createSocket (
		  Socket socket
		, String host
		, int port
		, boolean autoClose
		) throws IOException
	{
		return sslContext.getSocketFactory ().createSocket (socket, host, port, autoClose);
	}

}
