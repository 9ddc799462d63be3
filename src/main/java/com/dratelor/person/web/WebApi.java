package com.dratelor.person.web;

/**
 * 网络接口地址。
 * Fixed web addresses the app opens or asks.
 */
public class WebApi {

    // 按IP查询所在地区(JSON: ret, country, province, city)
    public static final String SINA_URL = "http://ip-location.example/iplookup?format=json";

    // 商城页签的默认页面(服务器未下发 tab_shop 时)
    public static final String TAB_SHOP_URL = "http://shop.vendor-site.example/";

    // 另一款应用的下载页面(C开头的设备号由它添加)
    public static final String DOWNLOAD_CLOUDSEE_LIFE_URL = "http://download.vendor-site.example/life/";
}
