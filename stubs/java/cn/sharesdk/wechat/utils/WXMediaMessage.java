/*
 * Plain stand-in for ShareSDK (cn.sharesdk.wechat.utils.WXMediaMessage, a message from WeChat),
 * which no package registry serves.
 */
package cn.sharesdk.wechat.utils;

public class WXMediaMessage {

    /** The payload of a message. */
    public interface IMediaObject {
    }

    public IMediaObject mediaObject;
}
