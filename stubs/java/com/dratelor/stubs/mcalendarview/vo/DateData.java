/*
 * Plain stand-in for the month calendar library (sun.bob.mcalendarview.vo.DateData), which no
 * package registry serves: a small working replacement. A day (month 1 to 12), with the mark style
 * it is to be drawn with; a DateData that MCalendarView reports also says whether the day belongs
 * to the month shown.
 *
 * Package moved from sun.bob.mcalendarview to com.dratelor.stubs.mcalendarview because
 * Robolectric will not load classes from sun.* packages.
 */
package com.dratelor.stubs.mcalendarview.vo;

import com.dratelor.stubs.mcalendarview.MarkStyle;

public class DateData {

    private final int year;
    private final int month;
    private final int day;
    private MarkStyle markStyle;
    private boolean thisMonth = true;

    public DateData(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
    }

    public int getYear() {
        return year;
    }

    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }

    public DateData setMarkStyle(MarkStyle markStyle) {
        this.markStyle = markStyle;
        return this;
    }

    /** The style given, or null when the calendar's marked style is to be used. */
    public MarkStyle getMarkStyle() {
        return markStyle;
    }

    /** Whether this is a weekday-name header cell; the calendar reports day cells only. */
    public boolean isWeek() {
        return false;
    }

    public boolean isThisMonth() {
        return thisMonth;
    }

    public DateData setThisMonth(boolean thisMonth) {
        this.thisMonth = thisMonth;
        return this;
    }
}
