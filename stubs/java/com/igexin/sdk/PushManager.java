/*
 * Plain stand-in for the Getui push SDK (com.igexin.sdk.PushManager), which no package registry
 * serves. It starts no push service and reaches no push server: push is never turned on and
 * there is no client id.
 */
package com.igexin.sdk;

import android.app.Service;
import android.content.Context;

public class PushManager {

    private static PushManager sInstance;

    private PushManager() {
    }

    public static synchronized PushManager getInstance() {
        if (sInstance == null) {
            sInstance = new PushManager();
        }
        return sInstance;
    }

    /** Would start the given push service and register with the push server; does nothing. */
    public <T extends Service> void initialize(Context context, Class<T> userServiceClass) {
    }

    public boolean isPushTurnedOn(Context context) {
        return false;
    }

    /** The id the push server gave this device; null: none. */
    public String getClientid(Context context) {
        return null;
    }
}
