/*
 * Action that does nothing when performed.
 */
package com.meldevex.android.ui.action;

import com.meldevex.android.ui.action.core.Action;
import com.meldevex.android.ui.action.core.ActionContext;

public final class NoneAction extends Action {

	public NoneAction() {
        super("action_none");
	}

	@Override
	public final boolean isConfirmable() {
        // Returning false makes ActionController's isRootConfirmable and isBookable report false
        // when this is the root.
        return false;
	}

	@Override
	protected final void perform(ActionContext actionContext) {
	}
}
