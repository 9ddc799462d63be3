/*
 * Plain stand-in for ShareSDK (cn.sharesdk.wechat.utils.WXAppExtendObject, an app message payload
 * from WeChat), which no package registry serves.
 */
package cn.sharesdk.wechat.utils;

public class WXAppExtendObject implements WXMediaMessage.IMediaObject {

    public String extInfo;
}
