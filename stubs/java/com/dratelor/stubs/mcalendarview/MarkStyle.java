/*
 * Plain stand-in for the month calendar library (sun.bob.mcalendarview.MarkStyle), which no
 * package registry serves: a small working replacement. A mark's look is one of the styles below,
 * drawn in its color (0 for the default blue).
 *
 * Package moved from sun.bob.mcalendarview to com.dratelor.stubs.mcalendarview because
 * Robolectric will not load classes from sun.* packages.
 */
package com.dratelor.stubs.mcalendarview;

public class MarkStyle {

    /** A filled circle behind the day, the number in white. */
    public static final int BACKGROUND = 1;
    /** A small dot under the day's number. */
    public static final int DOT = 3;
    /** The day's number in the color. */
    public static final int TEXT = 11;
    /** The day's number in the color, with a dot under it. */
    public static final int TEXT_DOT = 12;

    public static final int DEFAULT_COLOR = 0xFF0094F3;

    private final int style;
    private final int color;

    public MarkStyle(int style, int color) {
        this.style = style;
        this.color = color;
    }

    public int getStyle() {
        return style;
    }

    /** The color to draw with: the one given, or the default blue for 0. */
    public int getColor() {
        return color == 0 ? DEFAULT_COLOR : color;
    }
}
