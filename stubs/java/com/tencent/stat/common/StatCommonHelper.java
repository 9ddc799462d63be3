/*
 * Plain stand-in for the Tencent MTA analytics SDK (com.tencent.stat.common.StatCommonHelper),
 * which no package registry serves.
 */
package com.tencent.stat.common;

public class StatCommonHelper {

    private StatCommonHelper() {
    }

    /**
     * The CPU architecture as the Java runtime reports it (the "os.arch" property, e.g. "armv7l"
     * on a phone, "amd64" on a desktop host); "" when it is not known. Never null.
     */
    public static String getCpuType() {
        String arch = System.getProperty("os.arch");
        return arch == null ? "" : arch;
    }
}
