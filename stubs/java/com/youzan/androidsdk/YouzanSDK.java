/*
 * Plain stand-in for the Youzan shop SDK (com.youzan.androidsdk.YouzanSDK), which no package
 * registry serves. It keeps no shop session: init, the debug switch and logout only accept their
 * arguments.
 */
package com.youzan.androidsdk;

import android.content.Context;

import com.youzan.androidsdk.basic.YouzanBasicSDKAdapter;

public class YouzanSDK {

    private YouzanSDK() {
    }

    public static void init(Context context, String clientId, YouzanBasicSDKAdapter adapter) {
    }

    public static void isDebug(boolean debug) {
    }

    public static void userLogout(Context context) {
    }
}
