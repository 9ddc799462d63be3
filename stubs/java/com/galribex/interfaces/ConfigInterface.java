/*
 * Plain stand-in for the AdView ad SDK shipped under com.galribex
 * (com.galribex.interfaces.ConfigInterface), which no package registry serves: how
 * com.galribex.ConfigReportManager hands on the ad configuration it loaded.
 */
package com.galribex.interfaces;

import com.galribex.util.obj.AdRation;

import java.util.List;

public interface ConfigInterface {

    void onConfigLoadedFromCache(List<AdRation> rations);

    void onConfigLoadedFromInternet(List<AdRation> rations);

    void onConfigLoadedFialed(String error);
}
