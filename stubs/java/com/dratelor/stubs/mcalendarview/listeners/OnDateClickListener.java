/*
 * Plain stand-in for the month calendar library
 * (sun.bob.mcalendarview.listeners.OnDateClickListener), which no package registry serves: a small
 * working replacement.
 *
 * Package moved from sun.bob.mcalendarview to com.dratelor.stubs.mcalendarview because
 * Robolectric will not load classes from sun.* packages.
 */
package com.dratelor.stubs.mcalendarview.listeners;

import android.view.View;

import com.dratelor.stubs.mcalendarview.vo.DateData;

public interface OnDateClickListener {

    /** A day of the grid was tapped; {@code view} is the calendar. */
    void onDateClick(View view, DateData date);
}
