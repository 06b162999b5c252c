/*
 * Key listener for a NumberPicker's text field that admits only digits and rejects any edit whose
 * resulting number exceeds the picker's maxValue.
 */
package com.meldevex.android.ui.widget;

import android.text.Spanned;
import android.text.method.NumberKeyListener;

final class PickerKeyListener extends NumberKeyListener {
	
	final NumberPicker picker;
	
	private PickerKeyListener(NumberPicker picker) {
		super();
		
		this.picker = picker;
	}
	
	PickerKeyListener(NumberPicker picker, byte unused) {
		this(picker);
	}
	
	@Override
	public final int getInputType() {
		return android.text.InputType.TYPE_CLASS_NUMBER;
	}
	
	@Override
	protected final char[] getAcceptedChars() {
		return NumberPicker.ACCEPTED_DIGITS;
	}
	
	/**
	 * {@inheritDoc}
	 */
	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		// NumberKeyListener returns null when it keeps the input as is, so null here means the
		// original slice.
		CharSequence filtered = super.filter(source, start, end, dest, dstart, dend);
		if (filtered == null) {
			filtered = source.subSequence(start, end);
		}
		
		String result = "" + dest.subSequence(0, dstart) + filtered + dest.subSequence(dend, dest.length());
		
		// An emptied field is allowed, so the user can clear it before typing.
		if ("".equals(result)) {
			return result;
		}
		
		boolean outOfRange = picker.maxValue < picker.parseValue(result);
		
		return outOfRange ? "" : filtered;
	}
	
}
