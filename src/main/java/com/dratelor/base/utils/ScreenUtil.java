/*
 * Caches the system display metrics when the class loads and uses them to convert between dp and
 * px, rounding to the nearest whole number.
 */
package com.dratelor.base.utils;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * 屏幕参数及尺寸换算。取自Resources.getSystem()，类加载时(任何界面之前)即可使用。
 */
public class ScreenUtil {

    public static float SCREEN_DENSITY;
    public static int SCREEN_WIDTH_PIXELS;
    public static int SCREEN_HEIGHT_PIXELS;

    static {
        DisplayMetrics dm = Resources.getSystem().getDisplayMetrics();
        SCREEN_DENSITY = dm.density;
        SCREEN_WIDTH_PIXELS = dm.widthPixels;
        SCREEN_HEIGHT_PIXELS = dm.heightPixels;
    }

    /**
     * dp转px
     */
    public static int dp2px(float dp) {
        // Adding 0.5 before the cast rounds the value; for example, 10 dp at density 2.75 gives
        // 27.5 + 0.5, which is 28 px.
        return (int) (dp * SCREEN_DENSITY + 0.5f);
    }

    /**
     * px转dp
     */
    public static int px2dip(float px) {
        return (int) (px / SCREEN_DENSITY + 0.5f);
    }
}
