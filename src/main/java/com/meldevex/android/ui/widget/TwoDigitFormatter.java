package com.meldevex.android.ui.widget;

import java.util.Formatter;

/**
 * Implementation for value formatter which converts all numbers to two digit numbers with leading zeros. 
 */
final class TwoDigitFormatter implements ValueFormatter {
	
	/**
	 * The builder, formatter and argument array are reused on every call, so one instance must not
	 * be shared across threads.
	 */
	final StringBuilder builder = new StringBuilder();
	final Formatter formatter = new Formatter(builder);
	final Object[] args = new Object[1];

	TwoDigitFormatter() {}
	
	@Override
	public final String format(int value) {
		args[0] = value;
		// Clearing the builder first keeps earlier output out of the result; 7 gives "07", 123
		// gives "123".
		builder.delete(0, builder.length());
		formatter.format("%02d", args);
		return formatter.toString();
	}
}
