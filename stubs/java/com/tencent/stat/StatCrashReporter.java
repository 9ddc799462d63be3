/*
 * Plain stand-in for the Tencent MTA analytics SDK (com.tencent.stat.StatCrashReporter), which no
 * package registry serves. It installs no crash handler and reports nothing; callbacks added to it
 * are never called.
 */
package com.tencent.stat;

import android.content.Context;

public class StatCrashReporter {

    private static StatCrashReporter sInstance;

    private StatCrashReporter() {
    }

    public static synchronized StatCrashReporter getStatCrashReporter(Context context) {
        if (sInstance == null) {
            sInstance = new StatCrashReporter();
        }
        return sInstance;
    }

    public void setEnableInstantReporting(boolean enable) {
    }

    public void setJavaCrashHandlerStatus(boolean enable) {
    }

    public void setJniNativeCrashStatus(boolean enable) {
    }

    public void addCrashCallback(StatCrashCallback callback) {
    }
}
