/*
 * Shows a dialog listing the titles of the sub-actions and starts whichever one the user picks
 * through SelectItemListener.
 */
package com.meldevex.android.ui.action;

import android.app.Activity;
import android.app.AlertDialog;
import android.view.ContextThemeWrapper;

import com.meldevex.android.ResourceIds3;
import com.meldevex.android.ui.action.core.Action;
import com.meldevex.android.ui.action.core.ActionContext;

import java.util.ArrayList;
import java.util.List;

public final class SelectAction extends Action {
	public SelectAction() {
		super("action_select");
	}

	@Override
	protected final void perform(ActionContext actionContext) {
		Activity activity = actionContext.getActivity();
		AlertDialog.Builder builder = new AlertDialog.Builder(new ContextThemeWrapper(activity, ResourceIds3.resourceId14));
		builder.setTitle(getTitle());
		// The array is sized to the list, so toArray fills it instead of allocating a new one.
		CharSequence as[] = new CharSequence[getSubActions().size()];
		List<Action> subActions = getSubActions();
		List items = new ArrayList();
        // Titles are added in sub-action order, so the tapped index i maps straight back to
        // getSubActions().get(i).
        for(Action action : subActions) {
			items.add(action.getTitle());
		}
		
		CharSequence array[] = (CharSequence[])items.toArray(as);
		SelectItemListener listener = new SelectItemListener(this);
		builder.setItems(array, listener);
		AlertDialog dialog = builder.create();
		dialog.show();
	}
}
