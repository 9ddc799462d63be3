/*
 * Plain stand-in for the AdView ad SDK shipped under com.galribex
 * (com.galribex.manager.AdViewSpreadManager, the splash ad), which no package registry serves.
 * A request asks no server and shows nothing: it answers "no ad" through the listener's
 * onAdFailed, posted to the main thread.
 */
package com.galribex.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.galribex.interfaces.AdViewSpreadListener;

public class AdViewSpreadManager {

    private static AdViewSpreadManager sInstance;

    private int notifyType;

    private AdViewSpreadManager() {
    }

    public static synchronized AdViewSpreadManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AdViewSpreadManager();
        }
        return sInstance;
    }

    /**
     * Takes the SDK's init configuration and the app keys; the stand-in keeps neither, so the
     * configuration may be of any type.
     */
    public void init(Object configuration, String[] keys) {
    }

    public void setSpreadNotifyType(int type) {
        this.notifyType = type;
    }

    public void request(Context context, final String key, final AdViewSpreadListener listener,
                        ViewGroup spreadLayout, View skipView) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed("no ad");
            }
        });
    }
}
