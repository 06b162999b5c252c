package com.meldevex.android.util;

/**
 * String matcher interface for a filter
 *
 * @param <T> Type of the item to be matched.
 */
public interface TextMatcher<T>
{
	/**
	 * @param item The item to match
	 * @param text The pattern to match
	 * @return true if 'text' matches 'item'
	 */
	public boolean matches (T item, String text);
}
