/*
 * Plain stand-in for MediaTek's Elian Wi-Fi smart-config library (com.mediatek.elian.ElianNative
 * and its native libelianjni), which no package registry serves. No native library is loaded and
 * nothing is sent: LoadLib() reports failure and every call returns -1 (failed).
 */
package com.mediatek.elian;

public class ElianNative {

    /** Would load libelianjni; false: the library is not available. */
    public static boolean LoadLib() {
        return false;
    }

    public int InitSmartConnection(String target, int sendV1, int sendV4) {
        return -1;
    }

    public int StartSmartConnection(String ssid, String password, String custom, byte authMode) {
        return -1;
    }

    public int StopSmartConnection() {
        return -1;
    }
}
