/*
 * Plain stand-in for the Youzan shop SDK (com.youzan.androidsdk.basic.WebUtil), which no package
 * registry serves. The stand-in's shop lives on the placeholder host "shop.example" (and its
 * subdomains); a page there counts as a shop page.
 */
package com.youzan.androidsdk.basic;

import android.net.Uri;
import android.text.TextUtils;

public class WebUtil {

    private static final String SHOP_HOST = "shop.example";

    private WebUtil() {
    }

    public static boolean isYouzanPage(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        String host = Uri.parse(url).getHost();
        if (host == null) {
            return false;
        }
        host = host.toLowerCase();
        return host.equals(SHOP_HOST) || host.endsWith("." + SHOP_HOST);
    }
}
