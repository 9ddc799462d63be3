/*
 * Holds fixed addresses and values the app opens or shows: local asset pages for account
 * cancellation in three language variants, homepage addresses for three regions, a bundled
 * open-source notice, a service hotline number, device relay pages and a FAQ page.
 */
package com.dratelor.commons;

public class Url {

	// 用户注销页面
	public static final String USER_RESIGN_ZH = "file:///android_asset/register/UserResign.html";

	// 用户注销页面
	public static final String USER_RESIGN_ZHTW = "file:///android_asset/register/UserResign_tw.html";

	// 用户注销页面
	public static final String USER_RESIGN_EN = "file:///android_asset/register/UserResign_en.html";

	// 首页
	public static final String DRATELOR_HOMEPAGE_CH = "http://www.vendor-site.example/";

	// 首页国际版
	public static final String DRATELOR_HOMEPAGE_EN = "http://en.vendor-site.example/";

    // 首页德国版
    public static final String DRATELOR_HOMEPAGE_DE = "http://www.vendor-site-de.example";

	// 开源软件声明
	public static final String OPEN_SOURCE_STATEMENT = "file:///android_asset/statement/DratelorOpenSourceSoftwareNotice.txt";


    // 帮助菜单中服务热线电话号码
    public static final String SERVER_PHONE_NUMBER = "4000000000";

    // 第三方设备中继接入
    public static String addThirdDevZH = "http://xwdev1.device-portal.example/device.html?lan=ch";

    /**
     * Unlike the other fields, the three addThirdDev addresses are not final, so other code can
     * reassign them at runtime; they differ only in the lan query value.
     */
    public static String addThirdDevTW = "http://xwdev1.device-portal.example/device.html?lan=tw";

    public static String addThirdDevEN = "http://xwdev1.device-portal.example/device.html?lan=en";

    // 左侧菜单中常见问题页面
    public static final String MENU_LEFT_FAQ = "http://www.device-portal.example/Android/";
}
