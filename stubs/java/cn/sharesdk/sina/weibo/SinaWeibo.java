/*
 * Plain stand-in for ShareSDK (cn.sharesdk.sina.weibo.SinaWeibo, share to Sina Weibo), which no
 * package registry serves. Neither the Weibo client nor its web sharing can be reached here, so a
 * share fails with a plain error.
 */
package cn.sharesdk.sina.weibo;

import cn.sharesdk.framework.Platform;

public class SinaWeibo extends Platform {

    public static final String NAME = "SinaWeibo";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected Throwable platformError() {
        return new Throwable("Sina Weibo sharing is not available");
    }
}
