/*
 * Callback an action uses to have itself started.
 */
package com.meldevex.android.ui.action.core;

public interface ActionListener {
	public abstract void start(Action action);
}
