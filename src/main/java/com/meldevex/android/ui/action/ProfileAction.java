/*
 * Profile action whose perform does nothing and which, by default, is not visible.
 */
package com.meldevex.android.ui.action;

import com.meldevex.android.ui.action.core.Action;
import com.meldevex.android.ui.action.core.ActionContext;

public final class ProfileAction extends Action {
    public ProfileAction() {
		super("action_profile");
	}

	@Override
	protected final void perform(ActionContext context) {
	}
}
