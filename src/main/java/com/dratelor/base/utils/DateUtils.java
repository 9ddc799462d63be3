/*
 * Formats the current time and shifts, compares and formats dates with Calendar and
 * SimpleDateFormat, in the default time zone and locale. No state is shared between calls, since
 * each one builds its own Calendar or SimpleDateFormat. toDate(Date, int) shifts the date by whole
 * days, then passes the result to toDate(Date) for the yyyy/MM/dd text.
 */
package com.dratelor.base.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {
	public static String getCurrentTime(String format){
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(new Date(System.currentTimeMillis()));
	}
	public static String getCurrentDate(String format){
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		return sdf.format(new Date(System.currentTimeMillis()));
	}

	/**
	 * 根据要跳转的天数算出要跳转的日期（格式为yyyy/MM/dd）
	 */
	public static String toDate(Date date, int dayNumber) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		// Calendar.add rolls over month and year ends, so the last day of a month plus 1 gives the
		// first day of the next month; a negative dayNumber moves backward.
		calendar.add(Calendar.DATE, dayNumber);

		return toDate(calendar.getTime());
	}

	/**
	 * 得到上一天的时间
	 */
	public static Date getLastdayDate(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, -1);
		return calendar.getTime();
	}

	/**
	 * 得到下一天的时间
	 */
	public static Date getNextdayDate(Date date) {
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(date);
		calendar.add(Calendar.DAY_OF_MONTH, 1);

		return calendar.getTime();
	}

	/**
	 * 判断是否为同一天
	 */
	public static boolean isTheSameDay(Date one, Date other) {
		Calendar calendar1 = Calendar.getInstance();
		calendar1.setTime(one);

		Calendar calendar2 = Calendar.getInstance();
		calendar2.setTime(other);

		// Only year and day of year are compared, in the default time zone, so two instants at
		// different hours of one calendar day count as the same.
		return calendar1.get(Calendar.YEAR) == calendar2.get(Calendar.YEAR)
				&& (calendar1.get(Calendar.DAY_OF_YEAR) == calendar2
				.get(Calendar.DAY_OF_YEAR));
	}

	/**
	 * 将时间转换成时分秒(字符类型)
	 */
	public static String getTimeBySeconds(int time, String formatStr) {
		String tempTime;

		// formatStr receives three ints in the order hours, minutes, seconds, for example
		// "%02d:%02d:%02d"; a negative time also takes this branch and is passed as seconds
		// unchanged.
		if (time < 60) {
			tempTime = String.format(formatStr, 0, 0, time);
		} else if (time >= 60 && time < 60 * 60) {
			int tempMinute = time / 60;
			int tempSecond = time % 60;

			tempTime = String.format(formatStr, 0, tempMinute, tempSecond);

		} else {
			// Example: 3725 gives 3725 / 3600 = 1 hour, then 125 / 60 = 2 minutes and 125 % 60 = 5
			// seconds.
			int tempHour = time / 3600;
			int tempMinute = (time % 3600) / 60;
			int tempSecond = (time % 3600) % 60;

			tempTime = String.format(formatStr, tempHour, tempMinute,
					tempSecond);

		}

		return tempTime;
	}

	public static String toDate(Date date) {
		// A new formatter per call means no SimpleDateFormat instance is shared between threads.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy/MM/dd");
		return sdf.format(date);
	}
}
