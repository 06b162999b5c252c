package com.meldevex.android.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.meldevex.android.R;

/**
 * Picks a value from 0 to a maximum with an increment button, a text field and a decrement
 * button; stepping past either end wraps around to the other. A held button keeps stepping.
 * With displayed values, value i is shown as displayedValues[i].
 */
public final class NumberPicker extends LinearLayout
	implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener, View.OnFocusChangeListener, ValueAcceptor {

	static final char[] ACCEPTED_DIGITS = new char[] { '0', '1', '2', '3', '4', '5', '6', '7', '8', '9' };
	
	// --- Properties ---
	int current = 0;
	
	/**
	 * Only maxValue is ever set, so the lowest value stays 0.
	 */
	int minValue = 0, maxValue = 0;
	
	String[] displayedValues = null;
	
	/**
	 * Milliseconds between steps while a button is held.
	 */
	long repeatDelay = 300;
	
	/**
	 * Set by a long press and cleared when the finger lifts or the touch is cancelled.
	 */
	boolean incrementing = false, decrementing = false;
	
	private final ValueFormatter formatter = new TwoDigitFormatter();
	
	// --- Elements ---
	final Handler handler = new Handler();
	
	private final Runnable repeatRunnable = new PickerRepeatRunnable(this);
	
	final InputFilter numberInputFilter = new PickerKeyListener(this, (byte) 0);
	
	private final EditText text;
	
	private final View incrementButton, decrementButton;
	
	// --- Listeners ---
	private OnIntSelectedListener listener = null;
	
	public NumberPicker(Context context) {
		this(context, null);
	}
	
	public NumberPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setOrientation(VERTICAL);
		inflate(context, R.layout.widget_number_picker, this);
		
		incrementButton = findViewById(R.id.widget_picker_increment);
		incrementButton.setOnClickListener(this);
		incrementButton.setOnLongClickListener(this);
		incrementButton.setOnTouchListener(this);
		
		decrementButton = findViewById(R.id.widget_picker_decrement);
		decrementButton.setOnClickListener(this);
		decrementButton.setOnLongClickListener(this);
		decrementButton.setOnTouchListener(this);
		
		text = (EditText) findViewById(R.id.widget_picker_input);
		text.setOnFocusChangeListener(this);
		text.setFilters(new InputFilter[] { new PickerInputFilter(this, (byte) 0) });
		text.setRawInputType(InputType.TYPE_CLASS_NUMBER);
		
		updateView();
	}
	
	/**
	 * @param maxValue highest value, the lowest being 0.
	 * @param displayedValues texts shown for the values, or null to show the numbers.
	 */
	public final void setRange(int maxValue, String[] displayedValues) {
		this.maxValue = maxValue;
		this.displayedValues = displayedValues;
		// updateView indexes displayedValues[current - minValue], so displayed values need
		// maxValue + 1 entries. For example, maxValue 3 needs 4 texts.
		current = minValue;
		updateView();
	}
	
	/**
	 * Sets the value without telling the listener; a value outside the range throws.
	 */
	public final void setCurrent(int value) {
		if (!accept(value)) {
			throw new IllegalArgumentException("current should be >= " + minValue + " and <= " + maxValue);
		}
		
		current = value;
		updateView();
	}
	
	public final void setOnChangeListener(OnIntSelectedListener listener) {
		this.listener = listener;
	}
	
	/**
	 * Steps to the value, wrapping past either end, and tells the listener.
	 */
	final void changeValue(int value) {
		// The value wraps past either end. With a maximum of 9, 10 becomes 0 and -1 becomes 9.
		if (maxValue < value) {
			value = minValue;
		}
		else if (value < minValue) {
			value = maxValue;
		}
		
		current = value;
		
		if (null != listener) {
			listener.onIntSelected(current);
		}
		
		updateView();
	}
	
	/**
	 * Reads a typed text: the first displayed value it starts, or else its number; text that is
	 * neither gives the lowest value.
	 */
	final int parseValue(String value) {
		if (null != displayedValues) {
			for (int i = 0; i < displayedValues.length; ++i) {
				// The match ignores case and the first hit wins. With "Jan" and "Feb", "f" gives
				// 1.
				if (displayedValues[i].toLowerCase().startsWith(value.toLowerCase())) {
					return minValue + i;
				}
			}
		}
		
		try {
			// A number is still read when displayed values are set but none starts with the text.
			return Integer.parseInt(value);
		}
		catch (NumberFormatException e) {
			return minValue;
		}
	}
	
	private void updateView() {
		if (null == displayedValues) {
			text.setText(formatter.format(current));
		}
		else {
			text.setText(displayedValues[current - minValue]);
		}
		
		// Keeps the cursor at the end of the shown text.
		text.setSelection(text.getText().length());
	}
	
	/**
	 * A typed value in range that differs from the current one is taken; anything else restores
	 * the shown value.
	 */
	private void validateInput() {
		String str = String.valueOf(text.getText());
		
		// Typing the current value again does not notify the listener a second time.
		if (accept(str) && (current != parseValue(str))) {
			changeValue(parseValue(str));
		}
		else {
			updateView();
		}
	}
	
	@Override
	public final boolean accept(int value) {
		return (minValue <= value) && (value <= maxValue);
	}
	
	@Override
	public final boolean accept(String value) {
		return (0 < value.length()) && accept(parseValue(value));
	}
	
	@Override
	public final void onClick(View v) {
		// A typed value is committed first, so the step starts from it.
		validateInput();
		
		if (!text.hasFocus()) {
			text.requestFocus();
		}
		
		if (incrementButton == v) {
			changeValue(current + 1);
		}
		else if (decrementButton == v) {
			changeValue(current - 1);
		}
	}
	
	/**
	 * Holding a button keeps stepping every repeatDelay milliseconds until it is let go.
	 */
	@Override
	public final boolean onLongClick(View v) {
		// Clearing focus fires onFocusChange, which commits or reverts the typed text before
		// repeating starts.
		text.clearFocus();
		
		if (incrementButton == v) {
			incrementing = true;
			handler.post(repeatRunnable);
		}
		else if (decrementButton == v) {
			decrementing = true;
			handler.post(repeatRunnable);
		}
		
		return true;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if ((MotionEvent.ACTION_UP == event.getAction()) || (MotionEvent.ACTION_CANCEL == event.getAction())) {
			incrementing = false;
			decrementing = false;
		}
		
		// Returning false lets the click and long-click handling still run.
		return false;
	}
	
	@Override
	public final void onFocusChange(View v, boolean hasFocus) {
		if (!hasFocus) {
			// Leaving the field commits the typed value or puts the shown one back.
			validateInput();
		}
	}
}
