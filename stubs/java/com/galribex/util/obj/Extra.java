/*
 * Plain stand-in for the AdView ad SDK shipped under com.galribex (com.galribex.util.obj.Extra,
 * the display settings of one ad configuration), which no package registry serves.
 */
package com.galribex.util.obj;

public class Extra {
    public int cycleTime;
    public int locationOn;
    public int transition;
    public String report;
    public int bgRed;
    public int bgGreen;
    public int bgBlue;
    public int bgAlpha;
    public int fgRed;
    public int fgGreen;
    public int fgBlue;
    public int fgAlpha;
}
