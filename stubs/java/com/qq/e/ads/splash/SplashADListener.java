/*
 * Plain stand-in for the GDT ad SDK (com.qq.e.ads.splash.SplashADListener), which no package
 * registry serves. The stand-in SplashAD only ever calls onNoAD.
 */
package com.qq.e.ads.splash;

import com.qq.e.comm.util.AdError;

public interface SplashADListener {

    void onADDismissed();

    void onNoAD(AdError error);

    void onADPresent();

    void onADClicked();

    void onADTick(long millisUntilFinished);
}
