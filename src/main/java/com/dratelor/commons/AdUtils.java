package com.dratelor.commons;

import android.text.TextUtils;

import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.tencent.stat.StatConfig;

/**
 * 广告相关的开关与参数。
 * <p>
 * The splash ad is shown only once the app has been opened more than AD_DOOR times since it was
 * installed or upgraded (the "door": the first opens stay free of ads); initialize counts an open,
 * resetDoor starts the count again. The switches that the ad code reads from the preferences
 * (JV_AD_OPEN, switch_splash_adview, switch_banner_adview, switch_banner_gdt, switch_new_year, vip,
 * vip_summary, splash_platform) are set by getMTAParams from the MTA server's custom properties.
 */
public class AdUtils {

	private static final String TAG = "AdUtils";

	/** AdView广告位key */
	public static String[] mAdViewKeySet = new String[]{"YOUR_ADVIEW_SDK_KEY", "ADVIEW_KEY_PLACEHOLDER"};

	/** 开屏广告门槛：打开次数超过此值后才显示开屏广告 */
	private static final int AD_DOOR = 3;

	private static final String KEY_AD_DOOR_COUNT = "AD_DOOR_COUNT";
	private static final String KEY_SPLASH_PLATFORM = "splash_platform";
	private static final String KEY_CUSTOM_AD_CITY = "custom_ad_city";

	/** 默认开屏广告平台：广点通 */
	private static final String DEFAULT_SPLASH_PLATFORM = "qq";

	/** MTA在线参数中以字符串保存的开关 */
	private static final String[] MTA_STRING_PARAMS = new String[]{"switch_splash_adview",
			"switch_banner_adview", "switch_banner_gdt", "switch_new_year", "vip", "vip_summary",
			KEY_SPLASH_PLATFORM};

	/** MTA在线参数：广告总开关(on/off)，保存到JV_AD_OPEN */
	private static final String MTA_AD_SWITCH = "switch_ad";

	/**
	 * 初始化广告：记一次打开
	 */
	public static void initialize() {
		int count = MySharedPreference.getInt(KEY_AD_DOOR_COUNT, 0);
		if (count <= AD_DOOR) {
			MySharedPreference.putInt(KEY_AD_DOOR_COUNT, count + 1);
		}
		MyLog.v(TAG, "ad door count:" + (count + 1));
	}

	/**
	 * 清广告次数(App第一次打开)
	 */
	public static void resetDoor() {
		MySharedPreference.putInt(KEY_AD_DOOR_COUNT, 0);
	}

	/**
	 * 是否到了开屏广告期
	 */
	public static boolean isUseSplashAd() {
		return MySharedPreference.getInt(KEY_AD_DOOR_COUNT, 0) > AD_DOOR;
	}

	/**
	 * 开屏广告平台："qq"为广点通，其它为AdView
	 */
	public static String getUseSplashPlatform() {
		String platform = MySharedPreference.getString(KEY_SPLASH_PLATFORM);
		return TextUtils.isEmpty(platform) ? DEFAULT_SPLASH_PLATFORM : platform;
	}

	/**
	 * 自定义的广告城市(调试用)，没有设置时为空
	 */
	public static String getCustomAdCity() {
		return MySharedPreference.getString(KEY_CUSTOM_AD_CITY);
	}

	public static void setCustomAdCity(String city) {
		MySharedPreference.putString(KEY_CUSTOM_AD_CITY, city == null ? "" : city.trim());
	}

	/**
	 * 获取MTA在线参数，保存到本地配置；服务器没有配置的参数保持原值
	 */
	public static void getMTAParams() {
		for (String key : MTA_STRING_PARAMS) {
			String value = StatConfig.getCustomProperty(key);
			if (!TextUtils.isEmpty(value)) {
				MySharedPreference.putString(key, value);
			}
		}

		String adSwitch = StatConfig.getCustomProperty(MTA_AD_SWITCH);
		if (!TextUtils.isEmpty(adSwitch)) {
			MySharedPreference.putBoolean("JV_AD_OPEN", adSwitch.equalsIgnoreCase("on"));
		}
		MyLog.v(TAG, "MTA params updated.");
	}
}
