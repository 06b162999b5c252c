package com.meldevex.android.ui.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.meldevex.android.R;

/**
 * Shows one digit between an increment and a decrement button. The buttons do not change the
 * digit themselves: they call their listeners, and the owner sets the value. A held button keeps
 * calling its listener.
 */
public final class NumberPickerSimple extends LinearLayout
	implements View.OnClickListener, View.OnLongClickListener, View.OnTouchListener {

	// --- Properties ---
	private int maxValue = 9;
	
	boolean incrementing = false, decrementing = false;
	
	// --- Elements ---
	final Handler handler = new Handler();
	
	private final Runnable repeatRunnable = new SimplePickerRepeatRunnable(this);
	
	final View incrementButton, decrementButton;
	
	private final TextView valueView;
	
	// --- Listeners ---
	View.OnClickListener onIncrementListener = null, onDecrementListener = null;
	
	public NumberPickerSimple(Context context) {
		this(context, null);
	}
	
	public NumberPickerSimple(Context context, AttributeSet attrs) {
		super(context, attrs);
		
		setOrientation(VERTICAL);
		inflate(context, R.layout.widget_number_picker_simple, this);
		
		incrementButton = findViewById(R.id.widget_picker_increment);
		incrementButton.setOnClickListener(this);
		incrementButton.setOnLongClickListener(this);
		incrementButton.setOnTouchListener(this);
		
		decrementButton = findViewById(R.id.widget_picker_decrement);
		decrementButton.setOnClickListener(this);
		decrementButton.setOnLongClickListener(this);
		decrementButton.setOnTouchListener(this);
		
		valueView = (TextView) findViewById(R.id.widget_picker_value);
	}
	
	/**
	 * Values above the maximum are shown as the maximum.
	 */
	public final void setValue(int value) {
		// Only values above the maximum are capped. With maxValue 9, 12 shows "9", while negatives
		// are shown unchanged.
		valueView.setText(String.valueOf(maxValue < value ? maxValue : value));
	}
	
	public final void setMaxValue(int maxValue) {
		// The shown digit is not redrawn here. A new maximum takes effect on the next setValue.
		this.maxValue = maxValue;
	}
	
	/**
	 * Disabling the picker disables its buttons too.
	 */
	@Override
	public final void setEnabled(boolean enabled) {
		super.setEnabled(enabled);
		// The buttons handle clicks themselves, so they are disabled along with the picker.
		incrementButton.setEnabled(enabled);
		decrementButton.setEnabled(enabled);
	}
	
	public final void setOnIncrementListener(View.OnClickListener listener) {
		onIncrementListener = listener;
	}
	
	public final void setOnDecrementListener(View.OnClickListener listener) {
		onDecrementListener = listener;
	}
	
	@Override
	public final void onClick(View v) {
		// Without a listener for the button, a click does nothing.
		if ((incrementButton == v) && (null != onIncrementListener)) {
			onIncrementListener.onClick(v);
		}
		else if ((decrementButton == v) && (null != onDecrementListener)) {
			onDecrementListener.onClick(v);
		}
	}
	
	/**
	 * Holding a button repeats its listener until it is let go.
	 */
	@Override
	public final boolean onLongClick(View v) {
		if (incrementButton == v) {
			incrementing = true;
			handler.post(repeatRunnable);
		}
		else if (decrementButton == v) {
			decrementing = true;
			handler.post(repeatRunnable);
		}
		
		// Returning true consumes the long press, so lifting the finger does not also count as a
		// click.
		return true;
	}
	
	@Override
	public final boolean onTouch(View v, MotionEvent event) {
		if ((MotionEvent.ACTION_UP == event.getAction()) || (MotionEvent.ACTION_CANCEL == event.getAction())) {
			incrementing = false;
			decrementing = false;
		}
		
		// Returning false leaves click and long-click handling to the buttons.
		return false;
	}
}
