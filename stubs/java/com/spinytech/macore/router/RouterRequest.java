/*
 * Stand-in for com.spinytech.macore.router.RouterRequest of the SpinyTech module router
 * (ModularizationArchitecture), which no registry serves: a small working replacement written
 * from the app's callers. A request names a provider and an action and carries string data.
 */
package com.spinytech.macore.router;

import android.content.Context;

import java.util.HashMap;

public class RouterRequest {

    private String provider;
    private String action;
    private final HashMap<String, String> data = new HashMap<>();

    private RouterRequest() {
    }

    /**
     * A new, empty request. The app runs in one process, so the context names no other process.
     */
    public static RouterRequest obtain(Context context) {
        return new RouterRequest();
    }

    public RouterRequest provider(String provider) {
        this.provider = provider;
        return this;
    }

    public RouterRequest action(String action) {
        this.action = action;
        return this;
    }

    /** A later value for the same key replaces the earlier one. */
    public RouterRequest data(String key, String value) {
        this.data.put(key, value);
        return this;
    }

    public String getProvider() {
        return provider;
    }

    public String getAction() {
        return action;
    }

    public HashMap<String, String> getData() {
        return data;
    }
}
