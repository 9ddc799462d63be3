package com.dratelor.play.tools;

/**
 * 播放模块的输入格式校验; the device user and password rules are the app's
 * (com.dratelor.commons.RegularUtil), so both checks hand on to it.
 */
public class RegularUtil {

	/**
	 * 设备用户名是否合法
	 */
	public static boolean checkDeviceUsername(String userName) {
		return com.dratelor.commons.RegularUtil.checkDeviceUsername(userName);
	}

	/**
	 * 设备密码是否合法(空密码合法)
	 */
	public static boolean checkAddDevPwd(String pwd) {
		return com.dratelor.commons.RegularUtil.checkAddDevPwd(pwd);
	}

	/**
	 * 第三方报警设备昵称是否合法; the same rule as a device nickname (Chinese, letters, digits,
	 * underscore, minus and space, at most 20 characters). Callers reject an empty name first.
	 */
	public static boolean checkThirdDevNickName(String nickName) {
		return com.dratelor.commons.RegularUtil.checkDevNickName(nickName);
	}
}
