/*
 * Matches actions by name against the controller's current action, which must be non-null when
 * apply is called.
 */
package com.meldevex.android.ui.action.core;

import com.google.common.base.Predicate;

final class CurrentActionPredicate implements Predicate {

	CurrentActionPredicate(ActionController global) {
		controller = global;
	}

	@Override
	public final boolean apply(Object actionObj) {
        Action action = (Action) actionObj;
        return controller.currentAction.getName().equals(action.getName());
	}

	final ActionController controller;
}
