/*
 * Maps the current locale to a language code: 1 for Simplified Chinese, 3 for other Chinese, 4 for
 * German and 2 for anything else.
 */
package com.dratelor.guest.commons;

import android.content.Context;

import com.dratelor.base.utils.MyLog;
import com.dratelor.guest.modularization.GuestApplicationLogic;

public class ConfigUtil {

	private static final String TAG = "ConfigUtil";
	
	// 得到当前语言
	public static int getLanguage() {

		Context context = GuestApplicationLogic.getInstance().getApplication();

		int result = -1;

		String curLanguage = context.getResources().getConfiguration().locale
				.toString();
		MyLog.v(TAG, "Locale Language=" + curLanguage);
		if (curLanguage.startsWith("zh_")) {
			// A zh_ locale containing "CN", such as zh_CN, gives 1, while zh_TW or zh_HK give 3.
			if (curLanguage.contains("CN")) {
				// 中文
				result = 1;
			} else {
				// 繁体
				result = 3;
			}
		} else if (curLanguage.startsWith("de_")) {
			// 德语
			result = 4;
		} else {
			// 英文
			result = 2;
		}

		return result;
	}

}
