/*
 * Plain stand-in for the AdView ad SDK shipped under com.galribex
 * (com.galribex.interfaces.AdViewNativeListener), which no package registry serves. The stand-in
 * AdViewNativeManager only ever calls onAdFailed.
 */
package com.galribex.interfaces;

import java.util.ArrayList;

public interface AdViewNativeListener {

    void onAdFailed(String key);

    /** The list holds com.galribex.natives.NativeAdInfo items. */
    void onAdRecieved(String key, ArrayList nativeAdList);

    void onAdStatusChanged(String key, int status);
}
