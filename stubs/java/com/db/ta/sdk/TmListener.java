/*
 * Plain stand-in for the Tuia ad SDK (com.db.ta.sdk.TmListener), which no package registry
 * serves. The stand-in TMAwView only ever calls onFailedToReceiveAd.
 */
package com.db.ta.sdk;

public interface TmListener {

    void onReceiveAd();

    void onFailedToReceiveAd();

    void onLoadFailed();

    void onCloseClick();

    void onAdClick();

    void onAdExposure();
}
