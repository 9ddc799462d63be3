/*
 * Static helpers extending SuperCommonUtils for app-specific needs: status-bar tinting, a per-user
 * cache directory, package version queries, host-name lookup, lock-screen and running-state
 * checks, URL query assembly and a device-derived UUID. getAppVersion, getVersionName,
 * isScreenLocked and isDebug take the application Context from the MainApplicationLogic singleton,
 * so that singleton must already hold an application. getAppVersionType combines getVersionName
 * and isDebug. Version and address lookups catch their exceptions, print the stack trace and
 * return a default (0 or an empty string) instead of throwing.
 */
package com.dratelor.commons;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.KeyguardManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Environment;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.view.Window;
import android.view.WindowManager;

import com.draneto.CloudSee.customer.R;
import com.dratelor.base.SystemBarTintManager;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.base.utils.SuperCommonUtils;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.MainApplicationLogic;

import java.io.File;
import java.net.InetAddress;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.List;
import java.util.Set;
import java.util.UUID;

/**
 * 公共常用工具类，延展SuperCommonUtils的基本工具库，包含一些APP内部定制常用的方法
 */
public class CommonUtil extends SuperCommonUtils {

	/**
	 * 设置状态栏的颜色
	 * 
	 * @param translucentStatus
	 *            是否开启状态栏着色
	 */
	public static void setStatusBarTint(boolean translucentStatus,
			Activity activity, int resId) {
		// 只有在大于等于4.4的情况下，才设置状态栏透明属性
		// Build.VERSION_CODES.KITKAT=19
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			// 开启状态栏透明属性
			setTranslucentStatus(true, activity);

		}
		// 没有颜色（-1）的，就不做设置
		if (resId != -1) {
			// 初始化statusBar色值相关
			SystemBarTintManager tintManager = new SystemBarTintManager(activity);
			// translucentStatus only decides whether the tint is enabled; on API 19 and up the
			// translucent flag was already switched on above whatever this argument is.
			tintManager.setStatusBarTintEnabled(translucentStatus);
			tintManager.setStatusBarTintResource(resId);
		}
	}

	/**
	 * 设置状态栏透明属性
	 * 
	 * @param translucentStatus
	 *            是否开启状态栏透明属性
	 */
	@TargetApi(Build.VERSION_CODES.KITKAT)
	public static void setTranslucentStatus(boolean translucentStatus,
			Activity activity) {
		Window win = activity.getWindow();
		WindowManager.LayoutParams winParams = win.getAttributes();
		// FLAG_TRANSLUCENT_STATUS is one bit of the window flags: OR sets it, AND with its
		// complement clears it, and every other flag keeps its value.
		final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
		if (translucentStatus) {
			winParams.flags |= bits;
		} else {
			winParams.flags &= ~bits;
		}
		// Writing the params back is what makes the window apply the changed flag.
		win.setAttributes(winParams);
	}

	/**
	 * 获取与机器相关的缓存路径。
	 * 
	 * @param context
	 *            the application
	 * @return 缓存路径对应的文件
	 */
	public static File getDiskCacheDir(Context context) {
		final String cachePath;
		// The internal cache dir is preferred; AppConsts.JNI_CACHE_PATH is used only if that is
		// null and external storage is mounted or not removable, otherwise the base is empty.
		if (context.getCacheDir() != null) {
			cachePath = context.getCacheDir().getPath();
		} else if (Environment.MEDIA_MOUNTED.equals(Environment
				.getExternalStorageState())
				|| !Environment.isExternalStorageRemovable()) {
			cachePath = AppConsts.JNI_CACHE_PATH;
		} else {
			cachePath = "";
		}
		// Each last-logged-in user gets a sub-folder, e.g. base C and user id 42 give C/42.
		String lastLoginAppUser = MySharedPreference
				.getString("LAST_LOGIN_USER_ID");

		// Without a stored user id, all cache goes to a shared "default" folder and the case is
		// logged.
		if (TextUtils.isEmpty(lastLoginAppUser)) {
			lastLoginAppUser = "default";
			MyLog.v("cache_error", "cache sub folder is error.");
		}

		StringBuilder sb = new StringBuilder();

		sb.append(cachePath);
		sb.append(File.separator);
		sb.append(lastLoginAppUser);

		String path = sb.toString();

		// Only the File object is built; the directory is not created here.
		return new File(path);
	}

	/**
	 * 获取当前应用的版本号
	 * 
	 * @return
	 */
	public static int getAppVersion() {
		int version = 0;
		Context context = MainApplicationLogic.getInstance().getApplication();
		try {
			PackageInfo pi = context.getPackageManager().getPackageInfo(
					context.getPackageName(), 0);
			// On NameNotFoundException the 0 set above is returned.
			version = pi.versionCode;
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		return version;
	}

	/**
	 * 获取当前应用的版本名称，获取失败时返回空字符串
	 * 
	 * @return
	 */
	public static String getVersionName() {
		String verName = "";
		Context context = MainApplicationLogic.getInstance().getApplication();
		PackageManager pm = context.getPackageManager();
		try {
			// Any exception, not only NameNotFoundException, leaves the empty string set above.
			verName = pm.getPackageInfo(context.getPackageName(), 0).versionName;
		} catch (Exception e) {
			e.printStackTrace();
		}
		return verName;
	}

	/**
	 * 获取主机ip
	 * @param host
	 * @return
	 */
	public static String getIpAddress(String host) {
		String ip = "";
		try {
			// Resolves the name (a blocking lookup for host names) and returns its address as
			// text; an unresolvable host gives "".
			ip = InetAddress.getByName(host).getHostAddress();
		} catch (UnknownHostException e) {
			e.printStackTrace();
		}
		return ip;
	}

	/**
	 * 当前是否锁屏
	 * @return
	 */
	public static boolean isScreenLocked() {
		Context context = MainApplicationLogic.getInstance().getApplication();
		KeyguardManager km = (KeyguardManager) context
				.getSystemService(Context.KEYGUARD_SERVICE);
		// True while the keyguard restricts input, that is while the lock screen is shown.
		return km.inKeyguardRestrictedInputMode();
	}


	//拼接url参数
	public static String getUrl(String url, HashMap<String, String> params) {
		// Builds url?k1=v1&k2=v2 in the HashMap's iteration order, which is not fixed; keys and
		// values are appended as they are. For "a" and {x=1} the result is "a?x=1"; a null or
		// empty map returns url unchanged, since the buffer is only created on the first key.
		if(params != null){
			StringBuffer stringBuffer = null;
			Set<String> set = params.keySet();

			for(String key : set) {
				String value = params.get(key);
				// The first key opens the query with '?', each later key is joined with '&'.
				if (stringBuffer == null) {
					stringBuffer = new StringBuffer();
					stringBuffer.append("?");
				}else {
					stringBuffer.append("&");
				}
				stringBuffer.append(key);
				stringBuffer.append("=");
				stringBuffer.append(value);
			}
			if (stringBuffer != null) {
				url += stringBuffer.toString();
			}
		}
		return url;
	}
	/**
	 *
	 * @return 返回版本类型：debug为0，版本名第三个字符为偶数时为1，奇数时为2，版本名不含"."时为-1
	 */
	public static int getAppVersionType() {
		String versionName = getVersionName();

		// Debug builds return 0 before the version name is looked at.
		if(isDebug()) {
			return 0;
		}
		if(versionName.contains(".")) {
			// Uses the char code of the third character: "1.2.3" gives '2' (50, even) so 1, and
			// "1.3.0" gives '3' (51, odd) so 2; digit codes share parity with their digits.
			return  versionName.toCharArray()[2]%2 == 0 ? 1 : 2;
		}
		return -1;
	}


	/**
	 * 生成uuid
	 * @param context
	 * @return
	 */
	public static String getUUID(Context context) {

		String DEVICEID;        //设备id
		String SIMI;            //sim卡id
		String ANDROIDID;        //android id

		final TelephonyManager tm = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
		DEVICEID = tm.getDeviceId();
		SIMI = tm.getSimSerialNumber();
		ANDROIDID = android.provider.Settings.Secure.getString(context.getContentResolver(), android.provider.Settings.Secure.ANDROID_ID);

		// Nulls are replaced so hashCode can be called on all three values.
		DEVICEID = DEVICEID == null ? "" : DEVICEID;
		SIMI = SIMI == null ? "" : SIMI;
		ANDROIDID = ANDROIDID == null ? "" : ANDROIDID;
		// ANDROID_ID's hash forms the high 64 bits; the low 64 bits hold the device-id hash
		// shifted into the upper half, OR'd with the SIM serial hash. The same three inputs always
		// give the same string.
		UUID deviceUuid = new UUID(ANDROIDID.hashCode(), ((long) DEVICEID.hashCode() << 32) | SIMI.hashCode());
		String deviceId = deviceUuid.toString();
		return deviceId;
	}

	/**
	 * Returns true on the first process named after the package whose importance is numerically
	 * below IMPORTANCE_SERVICE or exactly IMPORTANCE_BACKGROUND, otherwise false; each visited
	 * process is logged.
	 */
	public static boolean isAPPRunning(Context context) {
		boolean isAPPRunning = false;
		// 获取activity管理
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		List<RunningAppProcessInfo> appProcessList = am.getRunningAppProcesses();
		for (RunningAppProcessInfo appProcess : appProcessList) {
			MyLog.e("jpushcli", "app process info :" + appProcess.processName + "app process info importance:" + appProcess.importance);
			// app名称
			if (appProcess.processName.equals(context.getPackageName())) {
				if (appProcess.importance<RunningAppProcessInfo.IMPORTANCE_SERVICE ||
                        appProcess.importance == RunningAppProcessInfo.IMPORTANCE_BACKGROUND){
					return true;
				}
			}
		}
		return isAPPRunning;
	}

	/**
	 * 国内用户是否使用简体中文
	 * @param context
	 * @return
	 */
	public static boolean isUseSimplifiedInChina(Context context) {
		// True only when the use_ad boolean resource is set and ConfigUtil reports region 0.
		return context.getResources().getBoolean(R.bool.use_ad) && ConfigUtil.getSinaRegion() == 0;
	}

	/**
	 * 当前app是否开启debug模式
	 * @return
	 */
	public static boolean isDebug(){
		Context context = MainApplicationLogic.getInstance().getApplication();
		// Follows the FLAG_DEBUGGABLE bit of the installed application's info, so it reflects how
		// the build was packaged.
		return (context.getApplicationInfo() != null && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0);
	}

}
