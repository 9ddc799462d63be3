/*
 * Plain stand-in for the AdView ad SDK shipped under com.galribex
 * (com.galribex.manager.AdViewNativeManager, native ads), which no package registry serves.
 * requestAd asks no server: it answers "no ad" through the listener's onAdFailed, posted to the
 * main thread.
 */
package com.galribex.manager;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.galribex.interfaces.AdViewNativeListener;

public class AdViewNativeManager {

    private static AdViewNativeManager sInstance;

    private Handler handler = new Handler(Looper.getMainLooper());

    private AdViewNativeManager() {
    }

    public static synchronized AdViewNativeManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new AdViewNativeManager();
        }
        return sInstance;
    }

    /**
     * Takes the SDK's init configuration and the app keys; the stand-in keeps neither, so the
     * configuration may be of any type.
     */
    public void init(Object configuration, String[] keys) {
    }

    public void requestAd(Context context, String key, int count,
                          final AdViewNativeListener listener) {
        if (listener == null) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                listener.onAdFailed("no ad");
            }
        });
    }

    /** Drops answers not delivered yet. */
    public void destroy() {
        handler.removeCallbacksAndMessages(null);
    }
}
