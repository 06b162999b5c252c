package com.meldevex.android.util;

import java.lang.ref.SoftReference;
import java.util.Hashtable;

/**
 * A cache using SoftReference so objects won't stay around forever
 *
 * @param <K> Type of the key used to identify the object to add to the cache.
 * @param <V> Type of the value (object) to add to the cache.
 */
public class SoftCache<K, V>
{
	/**
	 * Hashtable synchronizes each call and rejects null keys. Entries whose value was collected
	 * stay until removed; ImageLoader.display removes them.
	 */
	Hashtable<K, SoftReference<V>> map = new Hashtable<K, SoftReference<V>> ();

	/**
	 * Adds 'value' to the cache accessible via 'key'
	 * @param key The key to identify the 'object'
	 * @param value The object to be cached, may be null.
	 * @return The object previously accessible via 'key'
	 */
	public final V put (final K key, final V value)
	{
		SoftReference<V> oldValueRef;
		oldValueRef = map.put (key, new SoftReference<V> (value));

		V ret;
		// Null when there was no entry, the old value was collected, or null was stored.
		ret = oldValueRef == null ? null : oldValueRef.get ();

		return ret;
	}
}
