/*
 * Starts the sub-action the user picked in SelectAction's dialog.
 */
package com.meldevex.android.ui.action;

import android.content.DialogInterface;

import com.meldevex.android.ui.action.core.Action;

final class SelectItemListener implements android.content.DialogInterface.OnClickListener {

	SelectItemListener(SelectAction selectaction) {
		action = selectaction;
	}

	@Override
	public final void onClick(DialogInterface dialoginterface, int i) {
		Action action1 = (Action)action.getSubActions().get(i);
		// setController hands over the select action's controller and starts the chosen action
		// through it at once, so that controller must already be set.
		action1.setController(action.controller);
	}

	final SelectAction action;
}
