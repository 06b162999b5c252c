/*
 * Drives the form widgets on a Robolectric activity with real touch events and checks their values
 * and what they show. Each listener writes into the shared heard list, and each test compares that
 * list with the callbacks it expects, in order. openScreen builds a fresh activity and vertical
 * layout before every test, and each widget is added to screen before it is tapped. JUnit makes a
 * new instance for each test, so heard starts empty every time.
 */
package com.meldevex.android.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.meldevex.android.R;
import com.meldevex.android.ResourceIds;
import com.meldevex.android.controls.ControlState;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The rules the form widgets carry, tapped as a user taps them.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetRulesTest {

	private Activity activity;
	private LinearLayout screen;
	private final List<Object> heard = new ArrayList<Object>();

	@Before
	public void openScreen() {
		// setup() takes the activity through its lifecycle to resumed, so views added to the
		// content view sit in an attached window when they are tapped.
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		screen = new LinearLayout(activity);
		screen.setOrientation(LinearLayout.VERTICAL);
		activity.setContentView(screen);
	}

	@Test
	public void pickerKeepsItsValueInRangeAndSteps() {
		NumberPicker picker = new NumberPicker(activity);
		screen.addView(picker);
		// The range's top value is 3 and the labels are looked up by value, so value 3 shows "45".
		picker.setRange(3, new String[] { "00", "15", "30", "45" });
		picker.setOnChangeListener(new OnIntSelectedListener() {
			@Override
			public void onIntSelected(int value) {
				heard.add(value);
			}
		});
		// setCurrent does not call the change listener: the expected list starts with the first
		// tap's 3, not with 2.
		picker.setCurrent(2);

		tap(picker.findViewById(R.id.widget_picker_increment));
		tap(picker.findViewById(R.id.widget_picker_increment));
		tap(picker.findViewById(R.id.widget_picker_decrement));
		// Trace: 2 goes up to 3, then up again wraps to 0, then down wraps back to 3.
		assertEquals(3, picker.current);
		assertEquals("45", ((TextView) picker.findViewById(R.id.widget_picker_input)).getText().toString());
		// Past the top it wraps to the bottom and back.
		assertEquals(list(3, 0, 3), heard);

		try {
			// 4 is one past the top of 3, so it is refused and the value stays at 3.
			picker.setCurrent(4);
			fail("a value past the range was taken");
		} catch (IllegalArgumentException expected) {
			assertEquals(3, picker.current);
		}

		// The digit pickers show no more than their maximum, step through their owner and stop
		// when disabled.
		NumberPickerSimple digit = new NumberPickerSimple(activity);
		screen.addView(digit);
		digit.setMaxValue(1);
		// A value above the maximum of 1 is shown as the maximum.
		digit.setValue(2);
		assertEquals("1", ((TextView) digit.findViewById(R.id.widget_picker_value)).getText().toString());
		digit.setOnIncrementListener(new Heard("up"));
		digit.setOnDecrementListener(new Heard("down"));
		// Cleared so that only the digit picker's taps are compared below.
		heard.clear();
		tap(digit.incrementButton);
		tap(digit.decrementButton);
		// Once disabled, the third tap fires no listener, so only "up" and "down" are recorded.
		digit.setEnabled(false);
		tap(digit.incrementButton);
		assertEquals(list("up", "down"), heard);
	}

	@Test
	public void disabledOrReadOnlyRowsDoNotChange() {
		WidgetDialog dialog = new WidgetDialog(activity);
		dialog.setOnClickListener(new Heard("dialog"));
		WidgetCheckbox checkbox = new WidgetCheckbox(activity);
		checkbox.setValueTexts("yes", "no");
		checkbox.setOnClickListener(new Heard("checkbox"));
		screen.addView(dialog);
		screen.addView(checkbox);

		tap(dialog.findViewById(R.id.widget_dialog_row));
		// Tapping the box itself checks it and shows the first of the two value texts.
		tap(checkbox.checkBox);
		assertTrue(checkbox.getValue());
		assertEquals("yes", ((TextView) checkbox.findViewById(android.R.id.text2)).getText().toString());
		// Tapping the row toggles the value too, back to false, and reports to the same listener
		// as the box.
		tap(checkbox.findViewById(R.id.widget_checkbox_row));
		assertFalse(checkbox.getValue());
		assertEquals(list("dialog", "checkbox", "checkbox"), heard);

		heard.clear();
		dialog.setControlState(ControlState.enControlState_Disabled);
		// After this, neither the box nor the row changes the value or calls a listener.
		checkbox.setDisabled(true);
		tap(dialog.findViewById(R.id.widget_dialog_row));
		tap(checkbox.checkBox);
		tap(checkbox.findViewById(R.id.widget_checkbox_row));
		assertFalse(checkbox.getValue());
		assertFalse(checkbox.checkBox.isChecked());
		assertEquals(list(), heard);
	}

	@Test
	public void tristateSwitchCyclesAndTellsItsListener() {
		WidgetTristateSwitch tristate = new WidgetTristateSwitch(activity);
		screen.addView(tristate);
		tristate.setListener(new OnTristateChangedListener() {
			@Override
			public void onStateChanged(Tristate status) {
				heard.add(status);
			}
		});
		ToggleButton on = (ToggleButton) tristate.findViewById(ResourceIds.tristateOn);
		ToggleButton off = (ToggleButton) tristate.findViewById(ResourceIds.tristateOff);
		// A new switch starts undefined, with neither button checked.
		assertFalse(on.isChecked() || off.isChecked());

		tap(on);
		assertTrue(on.isChecked() && !off.isChecked());
		// A second tap on "on" keeps it on, and the listener is still told enOn.
		tap(on);
		assertTrue(on.isChecked() && !off.isChecked());
		tap(off);
		assertTrue(!on.isChecked() && off.isChecked());
		// Setting the state from code unchecks both buttons and also reports to the listener.
		tristate.setState(Tristate.enUndefined);
		assertFalse(on.isChecked() || off.isChecked());
		assertEquals(list(Tristate.enOn, Tristate.enOn, Tristate.enOff, Tristate.enUndefined), heard);
	}

	/** A finger down and up on the view; a disabled view ignores it. */
	private static void tap(View view) {
		// Both events share one down time, and the up event comes 50 ms after it.
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 1, 1, 0));
		// Runs the work queued on the main looper, such as the click that View posts on ACTION_UP,
		// so listeners have run before the caller asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Builds a list that compares element by element with heard; ints passed in are boxed just as
	 * the listeners box them.
	 */
	private static List<Object> list(Object... items) {
		List<Object> result = new ArrayList<Object>();
		for (Object item : items) {
			result.add(item);
		}
		return result;
	}

	/**
	 * An inner class, so each click adds its name to the running test's heard list.
	 */
	private final class Heard implements View.OnClickListener {
		private final String name;

		Heard(String name) {
			this.name = name;
		}

		@Override
		public void onClick(View v) {
			heard.add(name);
		}
	}
}
