/*
 * Base for actions built from JSON. Each one has a name, a title, string params, a pre_action
 * stored as parent, and sub-actions. setController starts an action through an ActionListener,
 * which calls execute, and execute runs the outermost pre_action instead of the action itself when
 * one exists.
 */
package com.meldevex.android.ui.action.core;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class Action {
    public ActionListener controller;
    protected String name = null;
    protected String title = "";
    protected Action parent = null;
    protected List<Action> subActions = new ArrayList<>();
    protected Map<String, String> params = new HashMap<>();

    public Action(String name) {
        this.name = name;
    }
    
    /**
     * Returns null when params is null or lacks the key.
     */
    protected final String getParam(String key) {
        if (params != null && params.containsKey(key)) return params.get(key);
        return null;
    }
    
    protected abstract void perform(ActionContext context);
    
    /**
     * Walks the parent chain to its end and performs only that last action. For example, a booking
     * whose pre_action is login, whose own pre_action is phone verification, performs the phone
     * verification. An action with no parent performs itself.
     */
    public final void execute (ActionContext context) {
        Action rootAction = this;
        while (rootAction.parent != null) {  //this runs until parent is null
            rootAction = rootAction.parent;
        }
        rootAction.perform(context);
    }
    
    /**
     * Adds this action, then each sub-action tree depth first; pre_actions held as parent are not
     * added.
     */
    public final void collectInto(List<Action> list) {
        list.add(this);
        for (Action action : subActions) {
            action.collectInto(list);
        }
    }

    public final String getName() {
        return name;
    }

    public final String getTitle() {
        return title;
    }

    public final Action getParent() {
        return parent;
    }

    public final List<Action> getSubActions() {
        return subActions;
    }

    public final void setTitle(String str) {
        title = str;
    }

    public final void setParent(Action action) {
        parent = action;
    }

    public final void setSubActions(List<Action> actionList) {
        subActions = actionList;
    }

    public final void setParams(Map<String, String> map) {
        params = map;
    }

    /**
     * The controller is stored before start is called, so a started action such as SelectAction
     * can read it. Passing a null global throws.
     */
    public final void setController(ActionListener global) {
        controller = global;
        global.start(this);
    }

    /**
     * By default an action is confirmable but not visible; subclasses override these.
     */
    public boolean isConfirmable() {
        return true;
    }

    public boolean isVisible() {
        return false;
    }
}
