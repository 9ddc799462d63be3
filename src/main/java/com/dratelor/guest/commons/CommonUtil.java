/*
 * Reads the app's version code, version name and debuggable flag from the package manager, using
 * the application context held by GuestApplicationLogic, and derives a release type from them.
 */
package com.dratelor.guest.commons;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.dratelor.base.utils.SuperCommonUtils;
import com.dratelor.guest.modularization.GuestApplicationLogic;

public class CommonUtil extends SuperCommonUtils {

	/**
	 * 获取APP_VERSION
	 * */
	public static int getAppVersion() {
		Context context = GuestApplicationLogic.getInstance().getApplication();
		// Stays 0 if the package lookup fails.
		int version = 0;
		try {
			version = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0).versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}

		return version;
	}

	/**
	 * 获取当前APP_VERSION_NAME
	 * */
	public static String getVersionName() {
		Context context = GuestApplicationLogic.getInstance().getApplication();
		PackageManager pm = context.getPackageManager();
		// Stays empty if the lookup throws.
		String versionName = "";
		try {
			PackageInfo pinfo = pm.getPackageInfo(context.getPackageName(), 0);
			versionName = pinfo.versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}

		return versionName;
	}

	/**
	 * apk的发布类型 0 : 调试版，1 : 版本名第三个字符为偶数，2 : 为奇数，-1 : 版本名不含"."
	 * */
	public static int getAppVersionType() {
		String versionName = getVersionName();
		if (isDebug()) {
			return 0;
		}
		if (versionName.contains(".")) {
			// Tests the char code of the third character: for "1.2.0" it is '2' (50), which is
			// even and gives 1, and "1.3.0" gives '3' (51), which is odd and gives 2. A debuggable
			// build has already returned 0.
			return versionName.toCharArray()[2] % 2 == 0 ? 1 : 2;
		}

		return -1;
	}

	public static boolean isDebug() {
		Context context = GuestApplicationLogic.getInstance().getApplication();
		// Reports debuggable only when ApplicationInfo exists and has FLAG_DEBUGGABLE set.
		return (context.getApplicationInfo() != null && (context
				.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);

	}

}
