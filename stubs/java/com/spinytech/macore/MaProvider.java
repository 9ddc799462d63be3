/*
 * Stand-in for com.spinytech.macore.MaProvider of the SpinyTech module router
 * (ModularizationArchitecture), which no registry serves: a small working replacement written
 * from the app's callers. A provider is registered with LocalRouter under a name and holds its
 * actions by name.
 */
package com.spinytech.macore;

import java.util.HashMap;

public abstract class MaProvider {

    private final HashMap<String, MaAction> mActions = new HashMap<>();

    public MaProvider() {
        registerActions();
    }

    protected void registerAction(String actionName, MaAction action) {
        mActions.put(actionName, action);
    }

    /**
     * @return the action registered under this name, or null
     */
    public MaAction findAction(String actionName) {
        return mActions.get(actionName);
    }

    protected abstract void registerActions();
}
