/*
 * Plain stand-in for the GDT ad SDK (com.qq.e.ads.nativ.ADSize), which no package registry
 * serves: the size asked for a native express ad.
 */
package com.qq.e.ads.nativ;

public class ADSize {

    public static final int FULL_WIDTH = -1;
    public static final int AUTO_HEIGHT = -2;

    private final int width;
    private final int height;

    public ADSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
