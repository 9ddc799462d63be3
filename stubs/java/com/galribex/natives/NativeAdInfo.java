/*
 * Plain stand-in for the AdView ad SDK shipped under com.galribex
 * (com.galribex.natives.NativeAdInfo, one native ad), which no package registry serves. The
 * stand-in AdViewNativeManager never delivers an ad, so none is ever made; the type exists for
 * the app's code that holds one.
 */
package com.galribex.natives;

import android.view.View;

public class NativeAdInfo {

    private String title;
    private String imageUrl;
    private String adLogoFlag;

    NativeAdInfo() {
    }

    public String getTitle() {
        return title;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getAdLogoFlag() {
        return adLogoFlag;
    }

    /** Reports that the ad was shown; the stand-in reports nothing. */
    public void onDisplay(View view) {
    }

    /** Reports a click on the ad; the stand-in reports nothing and opens nothing. */
    public void onClick(View view) {
    }
}
