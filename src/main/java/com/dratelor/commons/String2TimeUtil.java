/*
 * Formats the current time and converts time strings between patterns. Each call makes a new
 * SimpleDateFormat, since that class is not thread-safe, and uses Locale.US so the digits stay
 * ASCII.
 */
package com.dratelor.commons;

import android.text.TextUtils;

import com.dratelor.consts.AppConsts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * 时间字符串转换
 */
public class String2TimeUtil {

	/** 服务器/设备的时间字符串格式，如 20240102030405 */
	private static final String FORMATTER_TIME_STR = "yyyyMMddHHmmss";

	/**
	 * 当前时间(精确到毫秒)，如 20240102030405123
	 */
	public static String getCurrentTime() {
		return new SimpleDateFormat("yyyyMMddHHmmssSSS", Locale.US).format(new Date());
	}

	/**
	 * 把 yyyyMMddHHmmss 格式的时间转换成 yyyy-MM-dd HH:mm:ss
	 */
	public static String dateString2Time(String time) {
		return dateString2Time(time, FORMATTER_TIME_STR, AppConsts.FORMATTER_DATE_AND_TIME);
	}

	/**
	 * 把inFormat格式的时间转换成outFormat格式，无法解析时原样返回
	 */
	public static String dateString2Time(String time, String inFormat, String outFormat) {
		if (TextUtils.isEmpty(time)) {
			return time;
		}
		try {
			SimpleDateFormat in = new SimpleDateFormat(inFormat, Locale.US);
			// Strict parsing rejects a value such as month 13 instead of rolling it into the next
			// year, so that input comes back unchanged.
			in.setLenient(false);
			Date date = in.parse(time);
			return new SimpleDateFormat(outFormat, Locale.US).format(date);
		} catch (ParseException e) {
			return time;
		} catch (IllegalArgumentException e) {
			return time;
		}
	}
}
