/*
 * Plain stand-in for the AdView ad SDK shipped under com.galribex (com.galribex.AdViewAdRegistry,
 * the table of ad network adapters), which no package registry serves. The stand-in carries no
 * adapters, so no ad type has one.
 */
package com.galribex;

public class AdViewAdRegistry {

    private static AdViewAdRegistry sInstance;

    private AdViewAdRegistry() {
    }

    public static synchronized AdViewAdRegistry getInstance() {
        if (sInstance == null) {
            sInstance = new AdViewAdRegistry();
        }
        return sInstance;
    }

    /** The adapter class for a type key such as "21_spread"; null: no adapter is included. */
    public Class<?> adapterClassForAdType(String typeKey) {
        return null;
    }
}
