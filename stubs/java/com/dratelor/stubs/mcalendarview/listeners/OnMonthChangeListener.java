/*
 * Plain stand-in for the month calendar library
 * (sun.bob.mcalendarview.listeners.OnMonthChangeListener), which no package registry serves: a
 * small working replacement.
 *
 * Package moved from sun.bob.mcalendarview to com.dratelor.stubs.mcalendarview because
 * Robolectric will not load classes from sun.* packages.
 */
package com.dratelor.stubs.mcalendarview.listeners;

public interface OnMonthChangeListener {

    /** The calendar now shows {@code month} (1 to 12) of {@code year}. */
    void onMonthChange(int year, int month);
}
