/*
 * Input filter for a NumberPicker's text field: with displayed labels it admits an edit only if
 * the resulting text is a prefix of some label, ignoring case, and otherwise the picker's numeric
 * filter decides.
 */
package com.meldevex.android.ui.widget;

import android.text.InputFilter;
import android.text.Spanned;

final class PickerInputFilter implements InputFilter {
	
	final NumberPicker picker;
	
	private PickerInputFilter(NumberPicker picker) {
		this.picker = picker;
	}
	
	PickerInputFilter(NumberPicker picker, byte unused) {
		this(picker);
	}
	
	@Override
	public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
		if (null != picker.displayedValues) {
			CharSequence filtered = String.valueOf(source.subSequence(start, end));
			// Builds the text as it would read after the edit; with labels 00, 15, 30 and 45,
			// typing 3 passes and 36 is rejected by returning empty text.
			String result = "" + dest.subSequence(0, dstart) + filtered + dest.subSequence(dend, dest.length());
			String str = String.valueOf(result).toLowerCase();
			for (String val : picker.displayedValues) {
				String valLowerCase = val.toLowerCase();
				if (valLowerCase.startsWith(str)) {
					return filtered;
				}
			}
			return "";
			
		} else {
			CharSequence filtered = picker.numberInputFilter.filter(source, start, end, dest, dstart, dend);
			return filtered;
		}
	}
	
}
