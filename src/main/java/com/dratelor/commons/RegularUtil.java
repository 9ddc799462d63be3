package com.dratelor.commons;

import android.text.TextUtils;

import java.util.regex.Pattern;

/**
 * 输入格式校验。
 * <p>
 * Device number (云视通号): a group of 1 to 4 letters followed by the number, which has no leading
 * zero and at most 9 digits, e.g. "A361", "S123456789"; letters in either case. The number part of
 * a LAN reply is an int (gid + no), so 0 and leading zeros never occur.
 * <p>
 * Oct (2.0 protocol) devices have their own number range (号段): numbers of 9 digits, i.e.
 * 100000000 and above; everything else is a 1.0 device.
 */
public class RegularUtil {

	/** 云视通号：1到4位字母 + 不以0开头的最多9位数字 */
	private static final Pattern YST_NUM = Pattern.compile("^([A-Za-z]{1,4})([1-9][0-9]{0,8})$");

	/** 2.0(Oct)设备号段的起始号码 */
	private static final long OCT_NUM_START = 100000000L;

	/** 设备昵称/通道名：中文、字母、数字、下划线、减号、空格，最多20个字符，可为空(为空时使用设备号) */
	private static final Pattern DEV_NICK_NAME = Pattern.compile("^[\\u4e00-\\u9fa5A-Za-z0-9_\\- ]{0,20}$");

	/** 设备用户名：字母、数字、下划线，1到16个字符 */
	private static final Pattern DEV_USER_NAME = Pattern.compile("^[A-Za-z0-9_]{1,16}$");

	/** 设备密码：除空格外的可见ASCII字符，最多20个，可为空 */
	private static final Pattern DEV_PWD = Pattern.compile("^[\\x21-\\x7E]{0,20}$");

	/** 端口：最多5位数字 */
	private static final Pattern PORT = Pattern.compile("^[0-9]{1,5}$");

	/**
	 * 云视通号是否合法
	 */
	public static boolean checkYSTNum(String ystNum) {
		if (TextUtils.isEmpty(ystNum)) {
			return false;
		}
		return YST_NUM.matcher(ystNum).matches();
	}

	/**
	 * 是否是2.0(Oct)号段的设备
	 */
	public static boolean isOctDev(String guid) {
		if (TextUtils.isEmpty(guid)) {
			return false;
		}
		java.util.regex.Matcher matcher = YST_NUM.matcher(guid);
		if (!matcher.matches()) {
			return false;
		}
		return Long.parseLong(matcher.group(2)) >= OCT_NUM_START;
	}

	/**
	 * 设备昵称是否合法(空昵称合法)
	 */
	public static boolean checkDevNickName(String nickName) {
		if (nickName == null) {
			return true;
		}
		return DEV_NICK_NAME.matcher(nickName).matches();
	}

	/**
	 * 设备用户名是否合法
	 */
	public static boolean checkDeviceUsername(String userName) {
		if (TextUtils.isEmpty(userName)) {
			return false;
		}
		return DEV_USER_NAME.matcher(userName).matches();
	}

	/**
	 * 设备密码是否合法(空密码合法)
	 */
	public static boolean checkAddDevPwd(String pwd) {
		if (pwd == null) {
			return true;
		}
		return DEV_PWD.matcher(pwd).matches();
	}

	/**
	 * 端口是否合法：1到65535；为空时合法(使用默认端口)
	 */
	public static boolean checkPortNum(String port) {
		if (TextUtils.isEmpty(port)) {
			return true;
		}
		if (!PORT.matcher(port).matches()) {
			return false;
		}
		int value = Integer.parseInt(port);
		return value >= 1 && value <= 65535;
	}
}
