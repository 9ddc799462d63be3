/*
 * Chooses the add-device page link for the current UI language. getLanguage reads the
 * application's configuration locale and maps it to a numeric code, and getAddThirdDevUrl turns
 * that code into one of three fixed strings.
 */
package com.dratelor.play.tools;

import com.dratelor.play.modularization.PlayApplicationLogic;

public class UrlUtils {
	private static String addThirdDevZH = "http://devices.example/device.html?lan=ch";
	private static String addThirdDevEN = "http://devices.example/device.html?lan=en";
	private static String addThirdDevTW = "http://devices.example/device.html?lan=tw";
	public static final String SERVER_PHONE_NUMBER = "4000000000";

	public static String getAddThirdDevUrl() {
		int currLanguage = getLanguage();
		// Code 2 has no branch of its own; any code other than 1 or 3 gets the English link.
		if (currLanguage == 1) {
			return addThirdDevZH;
		} else if (currLanguage == 3) {
			return addThirdDevTW;
		} else {
			return addThirdDevEN;
		}
	}

	// 1: 简体中文, 2: 英文, 3: 繁体中文
	private static int getLanguage() {
		int currLanguage;
		String language = PlayApplicationLogic.getInstance().getApplication().getResources().getConfiguration().locale.toString();
		if (language.startsWith("zh_")) {
			// For example, zh_CN gives 1, zh_TW gives 3, and en_US skips this block and gives 2.
			if (language.contains("CN")) {
				currLanguage = 1;
			} else {
				currLanguage = 3;
			}
		} else {
			currLanguage = 2;
		}
		return currLanguage;
	}


}
