/*
 * Plain stand-in for the AdView ad SDK shipped under com.galribex
 * (com.galribex.interfaces.AdViewSpreadListener), which no package registry serves. The stand-in
 * AdViewSpreadManager only ever calls onAdFailed.
 */
package com.galribex.interfaces;

import android.view.ViewGroup;

public interface AdViewSpreadListener {

    void onAdSpreadNotifyCallback(String key, ViewGroup view, int ruleTime, int delayTime);

    void onAdDisplay(String key);

    void onAdClose(String key);

    void onAdRecieved(String key);

    void onAdClick(String key);

    void onAdFailed(String key);
}
