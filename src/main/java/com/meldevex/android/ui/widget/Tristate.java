/*
 * The three switch states: undefined, on and off.
 */
package com.meldevex.android.ui.widget;

public enum Tristate {
	enUndefined,
	
	enOn,
	
	enOff
}
