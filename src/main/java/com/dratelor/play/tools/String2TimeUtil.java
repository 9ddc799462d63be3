package com.dratelor.play.tools;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * 设备时间字符串转换
 */
public class String2TimeUtil {

	/**
	 * The device's date formats, indexed by its date type: 0 MM/dd/yyyy, 1 yyyy-MM-dd,
	 * 2 dd/MM/yyyy, each followed by HH:mm:ss.
	 */
	private static final String[] DATE_TYPE_FORMATS = { "MM/dd/yyyy HH:mm:ss",
			"yyyy-MM-dd HH:mm:ss", "dd/MM/yyyy HH:mm:ss" };

	/**
	 * Parses dateTime written in the format of dateType (0 to 2, see DATE_TYPE_FORMATS; any other
	 * type is read as 1) and returns it in milliseconds, in the phone's time zone. Text that does
	 * not parse gives 0.
	 */
	public static Long transferStringDateToLong(int dateType, String dateTime) {
		String format = DATE_TYPE_FORMATS[1];
		if (dateType >= 0 && dateType < DATE_TYPE_FORMATS.length) {
			format = DATE_TYPE_FORMATS[dateType];
		}
		try {
			return new SimpleDateFormat(format, Locale.US).parse(dateTime.trim())
					.getTime();
		} catch (ParseException e) {
			e.printStackTrace();
		} catch (NullPointerException e) {
			e.printStackTrace();
		}
		return 0L;
	}
}
