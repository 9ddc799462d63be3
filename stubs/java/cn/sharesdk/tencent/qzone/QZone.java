/*
 * Plain stand-in for ShareSDK (cn.sharesdk.tencent.qzone.QZone, share to QZone), which no package
 * registry serves. Its client is never found, so a share fails with the client-not-installed
 * error.
 */
package cn.sharesdk.tencent.qzone;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.tencent.qq.QQClientNotExistException;

public class QZone extends Platform {

    public static final String NAME = "QZone";

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    protected Throwable platformError() {
        return new QQClientNotExistException();
    }
}
