/*
 * Plain stand-in for the Tencent MTA analytics SDK (com.tencent.stat.StatConfig), which no package
 * registry serves. Settings are accepted and ignored; the getters return neutral values: no
 * device id ("") and no custom (server-side) property (null).
 */
package com.tencent.stat;

import android.content.Context;

public class StatConfig {

    private StatConfig() {
    }

    public static void setDebugEnable(boolean enable) {
    }

    public static void setAutoExceptionCaught(boolean enable) {
    }

    public static void setCrashKeyValue(String key, String value) {
    }

    /** The MTA device id; the stand-in has none. */
    public static String getMid(Context context) {
        return "";
    }

    /** A property configured on the MTA server; the stand-in has no server, so there is none. */
    public static String getCustomProperty(String key) {
        return null;
    }
}
