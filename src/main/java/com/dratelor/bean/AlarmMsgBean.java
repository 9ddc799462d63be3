/*
 * Holds one alarm record and derives its display time, date, weekday label and per-day group key
 * from timeStr. Each derived value goes through parseTimeStr, which accepts only the first 14
 * characters as a strict yyyyMMddHHmmss time and otherwise returns null. Each getter has its own
 * fallback for that null. isChecked is local selection state, separate from the server fields.
 */
package com.dratelor.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.dratelor.consts.AppConsts;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 报警消息。
 * <p>
 * Parsed with fastjson from the account server's alarm list (the JSON of PushAlarmInfo[]), or
 * filled from a push message. timeStr is the alarm time as 14 digits, e.g. 20240102030405; the
 * list's date headers, week names and row times are worked out from it.
 */
public class AlarmMsgBean {

	/**
	 * Its length, 14, is also the minimum length timeStr must have to be parsed.
	 */
	private static final String TIME_STR_FORMAT = "yyyyMMddHHmmss";

	/** 报警方式 */
	private int solution;
	/** 报警guid */
	private String guid;
	/** 设备guid */
	private String devGuid;
	/** msg */
	private String msg;
	/** 图片名 */
	private String picName;
	/** 视频名 */
	private String videoName;
	/** 报警时间 */
	private String timeStr;
	/** 设备别名 */
	private String devName;
	/** 报警类型 */
	private int type;
	/** 通道 */
	private int channel;
	/** 是否已读：0未读，1已读 */
	private int isRead;
	/** 删除模式下是否选中(本地状态) */
	private boolean isChecked;

	public void setSolution(int solution) {
		this.solution = solution;
	}

	public String getGuid() {
		return guid;
	}

	public void setGuid(String guid) {
		this.guid = guid;
	}

	public String getDevGuid() {
		return devGuid;
	}

	public void setDevGuid(String devGuid) {
		this.devGuid = devGuid;
	}

	public String getMsg() {
		return msg;
	}

	public void setMsg(String msg) {
		this.msg = msg;
	}

	public String getPicName() {
		return picName;
	}

	public void setPicName(String picName) {
		this.picName = picName;
	}

	public String getVideoName() {
		return videoName;
	}

	public void setVideoName(String videoName) {
		this.videoName = videoName;
	}

	public String getTimeStr() {
		return timeStr;
	}

	public void setTimeStr(String timeStr) {
		this.timeStr = timeStr;
	}

	public void setDevName(String devName) {
		this.devName = devName;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public int getChannel() {
		return channel;
	}

	public void setChannel(int channel) {
		this.channel = channel;
	}

	public int isRead() {
		return isRead;
	}

	// 服务器字段名为isRead
	@JSONField(name = "isRead")
	public void setRead(int isRead) {
		this.isRead = isRead;
	}

	public boolean isChecked() {
		return isChecked;
	}

	public void setChecked(boolean isChecked) {
		this.isChecked = isChecked;
	}

	/**
	 * 报警时间(时:分:秒)，timeStr无法解析时原样返回
	 */
	public String getTime() {
		Date date = parseTimeStr();
		if (date == null) {
			// The fallback is the unparsed string itself, which may be null.
			return timeStr;
		}
		return new SimpleDateFormat("HH:mm:ss", Locale.getDefault()).format(date);
	}

	/**
	 * 报警日期(年-月-日)，timeStr无法解析时返回空串
	 */
	public String getDate() {
		Date date = parseTimeStr();
		if (date == null) {
			return "";
		}
		return new SimpleDateFormat(AppConsts.FORMATTER_DATE, Locale.getDefault()).format(date);
	}

	/**
	 * 报警日期是星期几：-1今天，-2昨天，其它为星期的下标(0星期日 ... 6星期六)
	 */
	public int getWeek() {
		Date date = parseTimeStr();
		// With no parsed date this calendar keeps the current time, so an unparseable timeStr is
		// reported as today (-1).
		Calendar alarm = Calendar.getInstance();
		if (date != null) {
			alarm.setTime(date);
		}
		Calendar today = Calendar.getInstance();
		if (isSameDay(alarm, today)) {
			return -1;
		}
		Calendar yesterday = Calendar.getInstance();
		yesterday.add(Calendar.DAY_OF_MONTH, -1);
		if (isSameDay(alarm, yesterday)) {
			return -2;
		}
		// DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so Monday gives 2 - 1 = 1.
		return alarm.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
	}

	/**
	 * 分组头ID：同一天的报警相同，取值为yyyyMMdd
	 */
	public long getHeaderID() {
		Date date = parseTimeStr();
		if (date == null) {
			return 0;
		}
		// Locale.US keeps the digits ASCII for parseLong; the key is the first eight digits of
		// timeStr read as a number, so keys sort in date order, while every unparseable time
		// shares key 0.
		return Long.parseLong(new SimpleDateFormat("yyyyMMdd", Locale.US).format(date));
	}

	private Date parseTimeStr() {
		if (timeStr == null || timeStr.length() < TIME_STR_FORMAT.length()) {
			return null;
		}
		try {
			SimpleDateFormat format = new SimpleDateFormat(TIME_STR_FORMAT, Locale.US);
			// Strict parsing rejects out-of-range fields such as month 13 or minute 60 instead of
			// rolling them into the next unit.
			format.setLenient(false);
			// Characters after the 14th are ignored.
			return format.parse(timeStr.substring(0, TIME_STR_FORMAT.length()));
		} catch (ParseException e) {
			return null;
		}
	}

	/**
	 * Year plus day of year identifies one calendar day; DAY_OF_YEAR alone would match the same
	 * day in different years.
	 */
	private static boolean isSameDay(Calendar c1, Calendar c2) {
		return c1.get(Calendar.YEAR) == c2.get(Calendar.YEAR)
				&& c1.get(Calendar.DAY_OF_YEAR) == c2.get(Calendar.DAY_OF_YEAR);
	}
}
