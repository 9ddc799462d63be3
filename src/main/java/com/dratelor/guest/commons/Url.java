/*
 * Holds fixed string constants that give the locations of bundled asset documents, web pages and a
 * support phone number, with one constant for each language variant.
 */
package com.dratelor.guest.commons;

public class Url {

	public final static String OPEN_SOURCE_STATEMENT = "file:///android_asset/statement/DratelorOpenSourceSoftwareNotice.txt";// 开源声明
	public final static String MENU_LEFT_FAQ = "http://www.camservice.example/Android/";// 帮助文档
	public final static String SERVER_PHONE_NUMBER = "4000000000";// 客服电话
	public final static String DRATELOR_HOMEPAGE_EN = "http://en.vendor.example/";// 官网
	public final static String DRATELOR_HOMEPAGE_CH = "http://www.vendor.example/";// 官网
	public final static String DRATELOR_HOMEPAGE_DE = "http://www.vendor-de.example";// 德国官网
	/**
	 * Unlike the others, these three are not final, so any code can reassign them at runtime; they
	 * differ only in the lan query value.
	 */
	public static String addThirdDevZH = "http://devices.camservice.example/device.html?lan=ch";// 第三方摄像头
	public static String addThirdDevEN = "http://devices.camservice.example/device.html?lan=en";// 第三方摄像头
	public static String addThirdDevTW = "http://devices.camservice.example/device.html?lan=tw";// 第三方摄像头
	public final static String USER_RESIGN_EN = "file:///android_asset/register/UserResign_en.html";// 用户隐私声明
	public final static String USER_RESIGN_ZH = "file:///android_asset/register/UserResign.html";// 用户隐私声明
	public final static String USER_RESIGN_ZHTW = "file:///android_asset/register/UserResign_tw.html";// 用户隐私声明

}
