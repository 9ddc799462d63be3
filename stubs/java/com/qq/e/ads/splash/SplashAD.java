/*
 * Plain stand-in for the GDT ad SDK (com.qq.e.ads.splash.SplashAD), which no package registry
 * serves. Like the SDK, constructing it requests a splash ad at once; the stand-in has no ad
 * server, so it shows nothing in the container and answers "no ad" through the listener's
 * onNoAD, posted to the main thread.
 */
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

import com.qq.e.comm.util.AdError;

public class SplashAD {

    public SplashAD(Activity activity, ViewGroup adContainer, String appId, String posId,
                    final SplashADListener listener) {
        if (listener == null) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onNoAD(new AdError(AdError.NO_AD, "no ad"));
            }
        });
    }
}
