/*
 * Plain stand-in for the Tuia ad SDK (com.db.ta.sdk.TaSDK), which no package registry serves.
 * Initialising it does nothing.
 */
package com.db.ta.sdk;

import android.content.Context;

public class TaSDK {

    private TaSDK() {
    }

    public static void init(Context context) {
    }
}
