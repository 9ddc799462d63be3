/*
 * Checks the date and time helpers. Seconds become zero-padded hours, minutes and seconds through
 * a format string. Day offsets from a date print as year/month/day across month and year ends, and
 * same-day checks ignore the time of day.
 */
package com.dratelor.base.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.GregorianCalendar;

import org.junit.Test;

/** The time rules that playback and the album show their times with. */
public class DateUtilsTest {

    @Test
    public void secondsSplitIntoHoursMinutesAndSeconds() {
        assertEquals("00:00:59", DateUtils.getTimeBySeconds(59, "%02d:%02d:%02d"));
        assertEquals("00:01:00", DateUtils.getTimeBySeconds(60, "%02d:%02d:%02d"));
        // 3725 s is 3600 (1 h) plus 120 (2 min) plus 5 s, so it prints 01:02:05.
        assertEquals("01:02:05", DateUtils.getTimeBySeconds(3725, "%02d:%02d:%02d"));
    }

    @Test
    public void dayStepsRollOverMonthsAndYears() {
        Calendar newYearsEve = new GregorianCalendar(2025, Calendar.DECEMBER, 31, 23, 0);
        assertEquals("2026/01/01", DateUtils.toDate(newYearsEve.getTime(), 1));
        // Going 31 days back from December 31 passes the 30 days of December and lands on November
        // 30.
        assertEquals("2025/11/30", DateUtils.toDate(newYearsEve.getTime(), -31));
        assertTrue(DateUtils.isTheSameDay(newYearsEve.getTime(),
                new GregorianCalendar(2025, Calendar.DECEMBER, 31, 0, 5).getTime()));
        assertFalse(DateUtils.isTheSameDay(newYearsEve.getTime(),
                DateUtils.getNextdayDate(newYearsEve.getTime())));
    }
}
