package com.meldevex.android.util;

import android.content.Context;
import android.os.Build;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.text.Normalizer;

/**
 * Utilities for text manipulation
 */
public final class TextNormalizer
{
	/**
	 * Utility method to read a Raw Resource into a String
	 * @param context application context
	 * @param resourceId resource identifier
	 * @return The content of the Raw Resource specified by 'resourceId'
	 */
	public static String readRawResource (Context context, int resourceId)
	{
		InputStream rawResourceInputStream = context.getResources ().openRawResource (resourceId);
		BufferedReader reader = new BufferedReader (new InputStreamReader (rawResourceInputStream));
		StringBuilder sb = new StringBuilder ();

		try
		{
			// readLine strips line terminators, so lines are joined without newlines. Bytes are
			// decoded with the default charset.
			for (String line = null; (line = reader.readLine ()) != null;)
			{
				sb.append (line);
			}
		}
		catch (IOException e)
		{
			// On a read error, the text read so far is returned.
			e.printStackTrace ();
		}

		return sb.toString ();
	}

	/**
	 * Normalizes diacritics keeping just the base character
	 * @param text The text to normalize
	 * @return The text in input with normalized diacritics keeping just the base character
	 */
	public static String removeDiacritics (String text)
	{
		String ret = text;

		// Below GINGERBREAD, which brought Normalizer, the text is returned unchanged.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD)
		{
			String regex = "\\p{InCombiningDiacriticalMarks}+";
			// NFD splits "é" into "e" plus a combining acute accent, which the regex removes,
			// giving "e".
			ret = Normalizer.normalize (ret, Normalizer.Form.NFD).replaceAll (regex, "");
		}

		return ret;
	}

	/**
	 * Formats a price for visualization
	 * @param price String representation of the price to format
	 * @param currency,  a code representing the currency (1 EUR, 2 CHF, 3 GBP, 4 PLN),
	 *                   or other value for a generic currency
	 * @return The passed in {@param price} formatted following {@param currency}
	 */
	public static String formatPrice (String price, int currency)
	{
		String ret;
		// Example: ("12.50", 1) gives "12.50 €", ("12.50", 3) gives "£12.50"; unknown codes give
		// "12.50".
		switch (currency)
		{
		case 1:
			ret = String.format ("%s \u20AC", price);
			break;
		case 2:
			ret = String.format ("%s CHF", price);
			break;
		case 3:
			ret = String.format ("\u00A3%s", price);
			break;
		case 4:
			ret = String.format ("%s z\u0142", price);
			break;
		default:
			ret = String.format ("%s", price);
		}

		return ret;
	}
}
