/*
 * Plain stand-in for ShareSDK (cn.sharesdk.tencent.qq.QQ, share to QQ), which no package registry
 * serves. Its client is never found, so a share fails with the client-not-installed error.
 */
package cn.sharesdk.tencent.qq;

import cn.sharesdk.framework.Platform;

public class QQ extends Platform {

    public static final String NAME = "QQ";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected Throwable platformError() {
        return new QQClientNotExistException();
    }
}
