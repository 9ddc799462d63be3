/*
 * Plain stand-in for the Tencent MTA analytics SDK (com.tencent.stat.StatTrackLog), which no
 * package registry serves. Nothing is recorded.
 */
package com.tencent.stat;

public class StatTrackLog {

    private StatTrackLog() {
    }

    public static void log(String msg) {
    }
}
