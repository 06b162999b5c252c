/*
 * Runs one image download on a background thread and hands the result to every view waiting for
 * that URL. ImageLoader.display creates it with the URL, a file name and the shared list of
 * waiting ImageViews. download() fetches the URL with a client from HttpClientFactory, writes the
 * body to a private file and decodes it back from that file. onPostExecute then runs on the UI
 * thread: it removes the URL from ImageLoader.pendingLoads, caches the drawable and sets it on
 * each view still mapped to this URL in ImageLoader.pendingViews.
 */
package com.meldevex.android.util;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.widget.ImageView;

import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.ArrayList;

import org.apache.http.HttpEntity;
import org.apache.http.HttpResponse;
import org.apache.http.HttpStatus;
import org.apache.http.StatusLine;
import org.apache.http.client.methods.HttpGet;
import org.apache.http.client.params.HttpClientParams;
import org.apache.http.impl.client.DefaultHttpClient;
import org.apache.http.params.BasicHttpParams;
import org.apache.http.params.HttpParams;

final class DownloadImageTask extends AsyncTask
{
	final String           url;
	final Context          context;
	final String           fileName;
	final Drawable         placeholder;
	final DrawableCache    cache;
	/**
	 * The same list object stored in ImageLoader.pendingLoads, so views added by later display
	 * calls before completion are served too.
	 */
	final ArrayList        views;
	final ImageLoadCallback callback;

	DownloadImageTask (String url, final Context context, String fileName, DrawableCache cache, ArrayList views)
	{
		super ();
		this.url = url;
		this.context = context;
		this.fileName = fileName;
		this.placeholder = null;
		this.cache = cache;
		this.views = views;
		this.callback = null;
	}

	@Override
	protected Object doInBackground (Object aobj[])
	{
		return download ();
	}

	/**
	 * Returns null for any status other than 200 or on any exception, which onPostExecute treats
	 * as a failed load.
	 */
	private BitmapDrawable download ()
	{
		BitmapDrawable result;

		result = null;

		DefaultHttpClient aHttpClient;
		aHttpClient = HttpClientFactory.createHttpClient ();

		try
		{
			HttpGet httpget;
			httpget = new HttpGet (url);

			HttpParams httpRequestParams;
			httpRequestParams = new BasicHttpParams ();

			HttpClientParams.setRedirecting (httpRequestParams, true);
			httpget.setParams (httpRequestParams);

			HttpResponse response;
			response = aHttpClient.execute (httpget);

			StatusLine status;
			int statusCode;
			status = response.getStatusLine ();
			statusCode = status.getStatusCode ();
			if (statusCode == HttpStatus.SC_OK)
			{
				HttpEntity entity;
				entity = response.getEntity ();

				InputStream is;
				is = entity.getContent ();

				FileOutputStream fos;
				// Mode 0 is Context.MODE_PRIVATE and replaces any older copy; writing before
				// decoding makes this file the on-disk copy that ImageLoader reads on later calls.
				fos = context.openFileOutput (fileName, 0);

				ImageLoader.copyStream (is, fos);
				fos.close ();

				is.close ();

				FileInputStream fis;
				fis = context.openFileInput (fileName);
				result = ImageLoader.decodeDrawable (context, fis);
			}
		}
		catch (Exception e)
		{
		}
		return result;
	}

	@Override
	protected void onPostExecute (Object o)
	{
		Drawable drawable = (BitmapDrawable) o;

		if (drawable == null)
		{
			drawable = placeholder;
		}

		// Removing the URL first lets a later display call start a new download for it; the
		// drawable is cached even when it is null.
		ImageLoader.pendingLoads.remove (url);
		cache.put (url, drawable);

		for (Object _view : views)
		{
			ImageView view = (ImageView) _view;
			String name = (String) ImageLoader.pendingViews.get (view);

			// A view that has since been asked to show another URL is skipped and keeps its newer
			// pending entry.
			if (url.equals (name))
			{
				ImageLoader.pendingViews.remove (view);
				if (drawable != null)
				{
					view.setImageDrawable (drawable);
					if (null != callback)
					{
					}
				}
			}
		}

	}

}
