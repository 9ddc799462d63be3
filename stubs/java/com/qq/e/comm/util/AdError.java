/*
 * Plain stand-in for the GDT ad SDK (com.qq.e.comm.util.AdError), which no package registry
 * serves: the error a stand-in ad request reports through the listener's no-ad callback.
 */
package com.qq.e.comm.util;

public class AdError {

    /** The code the stand-in reports: there is no ad to show. */
    public static final int NO_AD = 5004;

    private final int errorCode;
    private final String errorMsg;

    public AdError(int errorCode, String errorMsg) {
        this.errorCode = errorCode;
        this.errorMsg = errorMsg;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMsg() {
        return errorMsg;
    }
}
