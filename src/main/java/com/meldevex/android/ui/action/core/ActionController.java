/*
 * Parses a JSON action tree, keeps its root plus a flat list of its nodes, and runs actions
 * against one shared ActionContext. attach starts the root, and start records the action as
 * current before executing it, which may run a pre_action first. When loadActions gets a new tree,
 * a current action that was waiting on a pre_action is looked up by name and restarted if it no
 * longer has one. Several public methods simply delegate to others.
 */
package com.meldevex.android.ui.action.core;

import android.app.Activity;
import android.support.v4.app.FragmentManager;

import com.meldevex.android.RegistrationStatus;
import com.google.common.collect.Iterators;

import java.util.ArrayList;
import java.util.List;
import java.util.NoSuchElementException;

public class ActionController implements ActionListener {
    private static final String TAG = ActionController.class.getCanonicalName();
    private ActionContext context;
    private Action rootAction;
    private List<Action> actionList;
    /**
     * Package-private so CurrentActionPredicate can read its name. It is set by start and cleared
     * when a reload cannot resume it.
     */
    Action currentAction;

    public ActionController(Activity activity, FragmentManager fragMgr) {
		ActionContext actionContext = new ActionContext(activity, fragMgr);
		this.context = actionContext;
	}

    public final void loadActions(String str) {
        String tag = TAG;
        RegistrationStatus.markSuccess();
        tag = TAG;
        RegistrationStatus.markSuccess();
        // A parse failure gives a null root, and actionList then keeps its earlier contents.
        rootAction = ActionFactory.parse(str);
        if (rootAction != null) {
            actionList = new ArrayList<>();
            rootAction.collectInto(actionList);
        }
        // There is nothing to resume unless the current action was held back by a pre_action.
        if (currentAction == null || currentAction.getParent() == null) {
            currentAction = null;
            return;
        }
        // resume the pending action if it is still present in the new tree
        try {
            // Iterators.find returns the first match in collectInto order. It throws
            // NoSuchElementException when none matches, and the catch below turns that into a
            // reset.
            Action parsedAction = Iterators.find(actionList.iterator(), new CurrentActionPredicate(this));
            // The action is resumed only when its new copy has no pre_action left. For example, a
            // booking that needed login starts again once a reloaded tree no longer gives it a
            // login pre_action.
            if (parsedAction == null || parsedAction.getParent() != null) {
               currentAction = null;
                return;
            }
            tag = TAG;
            RegistrationStatus.markSuccess();
            start(parsedAction);
            return;
        } catch (NoSuchElementException e2) {
            String str4 = TAG;
            RegistrationStatus.markSuccess();
        }
        currentAction = null;
    }

    @Override
    public final void start(Action action) {
        if (action != null) {
            String str = TAG;
            String.format("start(%s)", action.getName());
            RegistrationStatus.markSuccess();
            currentAction = action;
            // execute may perform a pre_action instead of action, but currentAction still records
            // action itself.
            action.execute(context);
        }
    }

    public final void attach() {
        if (rootAction != null) {
            // setController stores this controller and starts the root through start.
            rootAction.setController(this);
        }
    }

    public final boolean isRootConfirmable() {
        // With no tree loaded this returns false, and getRootTitle returns an empty string.
        return rootAction != null ? rootAction.isConfirmable() : false;
    }

    public final boolean isCurrentVisible() {
        return currentAction != null ? currentAction.isVisible() : false;
    }

    public final String getRootTitle() {
        return rootAction != null ? rootAction.getTitle() : "";
    }

    public final ActionContext getContext() {
        return context;
    }

    /** The context whose hash id and timestamp name the lift the actions act on. */
    public final ActionContext getRequest() {
        return context;
    }

    /** Takes the action tree from the body of /api/liftContactActions. */
    public final void setDetails(String str) {
        loadActions(str);
    }

    public final boolean isBookable() {
        return isRootConfirmable();
    }

    public final String getButtonText() {
        return getRootTitle();
    }

    public final void performAction() {
        attach();
    }

    /** Whether a started action is waiting for its pre_action (login, phone validation) to finish. */
    public final boolean isActive() {
        return isCurrentVisible();
    }
}
