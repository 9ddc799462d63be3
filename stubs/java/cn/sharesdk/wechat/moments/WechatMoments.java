/*
 * Plain stand-in for ShareSDK (cn.sharesdk.wechat.moments.WechatMoments, share to WeChat Moments),
 * which no package registry serves. Its client is never found, so a share fails with the client-
 * not-installed error.
 */
package cn.sharesdk.wechat.moments;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class WechatMoments extends Platform {

    public static final String NAME = "WechatMoments";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected Throwable platformError() {
        return new WechatClientNotExistException();
    }
}
