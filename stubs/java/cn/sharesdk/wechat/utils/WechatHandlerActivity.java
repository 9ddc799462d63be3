/*
 * Plain stand-in for ShareSDK (cn.sharesdk.wechat.utils.WechatHandlerActivity, the activity WeChat
 * starts to hand a message back), which no package registry serves. No WeChat client exists here,
 * so there is never a message: the activity closes at once and calls neither hook.
 */
package cn.sharesdk.wechat.utils;

import android.app.Activity;
import android.os.Bundle;

public class WechatHandlerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }

    /** WeChat asks this app for a message. */
    public void onGetMessageFromWXReq(WXMediaMessage msg) {
    }

    /** WeChat shows a message sent from this app. */
    public void onShowMessageFromWXReq(WXMediaMessage msg) {
    }
}
