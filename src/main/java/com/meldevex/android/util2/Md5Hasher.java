/*
 * Returns the lowercase hexadecimal MD5 of a string's default-charset bytes, reusing one static
 * digest and one static builder that are reset on each call.
 */
package com.meldevex.android.util2;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public final class Md5Hasher {

	private static MessageDigest digest;
	static {
		try {
			digest = MessageDigest.getInstance("MD5");
		} catch (NoSuchAlgorithmException e) {
		}
	}

	private static StringBuilder builder = new StringBuilder();

	public static String md5Hex(String str) {
		digest.reset();
		digest.update(str.getBytes());
		final byte[] result = digest.digest();

		builder.setLength(0);
		for (int i = 0; i < result.length; i++) {
			// Masking turns the signed byte into 0 to 255, so -1 becomes 255 and prints ff. Values
			// under 16 get a leading zero, so 10 prints 0a, and the 16 digest bytes always give 32
			// characters.
			final int u = result[i] & 0xff;

			if (u < 16) {
				builder.append('0');
			}

			builder.append(Integer.toHexString(u));
		}

		return builder.toString();
	}

}
