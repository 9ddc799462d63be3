/*
 * Static helpers that read the app's language and region and check and start the native cloud
 * library. Language comes from the application's locale and region from the stored sina location,
 * falling back to the system locale. getCloudJniVersion fills USING_CLOUD_VERSION, which stays
 * empty until it runs, and compares it with CLOUD_VERSION. initCloudSDK hands the application
 * context and log path to Jni.init.
 */
package com.dratelor.commons;

import android.content.Context;
import android.text.TextUtils;

import com.dratelor.Jni;
import com.dratelor.base.utils.MyLog;
import com.dratelor.base.utils.MySharedPreference;
import com.dratelor.consts.AppConsts;
import com.dratelor.modularization.MainApplicationLogic;

import java.util.Locale;

/**
 * 语言、地区与云视通(播放)库的配置。
 */
public class ConfigUtil {

	private static final String TAG = "ConfigUtil";

	/** APP记录的云视通库版本：与实际加载的库版本不一致时说明库用错了 */
	public static final String CLOUD_VERSION = "v1.0.0";

	/** 实际使用的云视通库版本，getCloudJniVersion之后才有值 */
	public static String USING_CLOUD_VERSION = "";

	/** 当前国家(新浪地区接口的国家，没有时为系统地区) */
	public static String currentCountry = "";

	// 得到当前语言
	public static int getLanguage() {

		// The application context is used, so this works from any thread or screen without an
		// activity.
		Context context = MainApplicationLogic.getInstance().getApplication();

		int result = -1;

		// The locale string has the form language_COUNTRY, e.g. "zh_CN", "zh_TW" or "en_US"; the
		// prefix checks below match on it.
		String curLanguage = context.getResources().getConfiguration().locale
				.toString();
		MyLog.v(TAG, "Locale Language=" + curLanguage);
		if (curLanguage.startsWith("zh_")) {
			// Any zh locale without "CN" anywhere in the string, e.g. "zh_HK", falls into the
			// traditional branch; every non-zh, non-de locale becomes English.
			if (curLanguage.contains("CN")) {
				// 中文
				result = AppConsts.LANGUAGE_ZH;
			} else {
				// 繁体
				result = AppConsts.LANGUAGE_ZHTW;
			}
		} else if (curLanguage.startsWith("de_")) {
			// 德语
			result = AppConsts.LANGUAGE_DE;
		} else {
			// 英文
			result = AppConsts.LANGUAGE_EN;
		}

		return result;
	}

	/**
	 * 当前地区：AppConsts.COUNTRY_CHINA(0)国内，AppConsts.COUNTRY_OTHER(1)国外。
	 * <p>
	 * The country is the first part of the stored sina location "country-province-city"; before
	 * the first answer of that service the system locale's country is used.
	 */
	public static int getSinaRegion() {
		String sinaCountry = MySharedPreference.getString("SINA_COUNTRY");
		boolean isChina;
		if (!TextUtils.isEmpty(sinaCountry)) {
			// For a stored value like "China-X-Y" only "China" is kept; a value with no dash is
			// used whole.
			String country = sinaCountry.split("-")[0].trim();
			// currentCountry is overwritten on every call, so it reflects the source used by the
			// latest call.
			currentCountry = country;
			isChina = TextUtils.equals(country, "中国") || "China".equalsIgnoreCase(country)
					|| "CN".equalsIgnoreCase(country);
		} else {
			// Before the sina answer is stored, the system locale's two-letter country decides,
			// and only "CN" counts as China.
			String country = Locale.getDefault().getCountry();
			currentCountry = country;
			isChina = "CN".equalsIgnoreCase(country);
		}
		return isChina ? AppConsts.COUNTRY_CHINA : AppConsts.COUNTRY_OTHER;
	}

	/**
	 * 读取实际加载的云视通库版本，与APP记录的版本比较
	 *
	 * @return 版本一致返回true
	 */
	public static boolean getCloudJniVersion() {
		String version = Jni.getVersion();
		// A null version is stored as "", so the field is never null and the comparison below
		// cannot throw.
		USING_CLOUD_VERSION = (version == null) ? "" : version;
		MyLog.v(TAG, "cloud version:" + CLOUD_VERSION + ", using:" + USING_CLOUD_VERSION);
		return CLOUD_VERSION.equals(USING_CLOUD_VERSION);
	}

	/**
	 * 初始化云视通(播放)库，日志写到AppConsts.LOG_CLOUD_PATH
	 *
	 * @return 初始化成功返回true
	 */
	public static boolean initCloudSDK(Context context) {
		boolean result = Jni.init(context.getApplicationContext(), AppConsts.LOG_CLOUD_PATH);
		MyLog.v(TAG, "initCloudSDK:" + result);
		return result;
	}
}
