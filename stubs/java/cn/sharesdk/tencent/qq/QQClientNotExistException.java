/*
 * Plain stand-in for ShareSDK (cn.sharesdk.tencent.qq.QQClientNotExistException), which no package
 * registry serves: the error of a share to QQ or QZone when the QQ client is not installed.
 */
package cn.sharesdk.tencent.qq;

public class QQClientNotExistException extends Exception {

    public QQClientNotExistException() {
        super("QQ client is not installed");
    }
}
