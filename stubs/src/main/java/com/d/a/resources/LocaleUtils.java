// Stand-in for a part of the bundled payment SDK (com.d.a.resources) that com.d.a.core.SdkCore
// calls: the locale its texts use. Only en_US is supported here.
package com.d.a.resources;

public final class LocaleUtils {

	private static String current = "en_US";

	private LocaleUtils() {
	}

	public static boolean isSupported(String locale) {
		return "en_US".equals(locale);
	}

	public static void setCurrent(String locale) {
		current = locale;
	}
}
