/*
 * Plain stand-in for ShareSDK (cn.sharesdk.wechat.friends.Wechat, share to WeChat (chat with a
 * friend)), which no package registry serves. Its client is never found, so a share fails with the
 * client-not-installed error.
 */
package cn.sharesdk.wechat.friends;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.wechat.utils.WechatClientNotExistException;

public class Wechat extends Platform {

    public static final String NAME = "Wechat";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected Throwable platformError() {
        return new WechatClientNotExistException();
    }
}
