package com.meldevex.android.controls;

/**
 * Enumerates all possible states a control can have.
 */
public enum ControlState {
	/**
	 * Indicates the "enabled" visual state of a control.
	 */
	enControlState_Enabled,

	/**
	 * Indicates the "disabled" visual state of a control.
	 */
	enControlState_Disabled
}
