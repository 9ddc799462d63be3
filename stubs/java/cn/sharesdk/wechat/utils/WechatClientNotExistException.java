/*
 * Plain stand-in for ShareSDK (cn.sharesdk.wechat.utils.WechatClientNotExistException), which no
 * package registry serves: the error of a share to WeChat when its client is not installed.
 */
package cn.sharesdk.wechat.utils;

public class WechatClientNotExistException extends Exception {

    public WechatClientNotExistException() {
        super("WeChat client is not installed");
    }
}
