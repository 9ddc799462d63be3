/*
 * Plain stand-in for the Tencent MTA analytics SDK (com.tencent.stat.StatCrashCallback), which no
 * package registry serves. The stand-in crash reporter never calls it.
 */
package com.tencent.stat;

public interface StatCrashCallback {

    void onJniNativeCrash(String tombstoneInfo);

    void onJavaCrash(Thread thread, Throwable throwable);
}
